package bt.app.tree.attribute;

import core.data.record.spec.BaseSpec;
import core.data.record.spec.ExtendedSpec;
import core.data.record.spec.GroupSpec;
import core.data.record.spec.LeafSpec;
import core.data.record.spec.ListSpec;
import core.data.record.spec.OptionalSpec;
import core.data.record.spec.SpecFactory;

public class AttributeFactory implements SpecFactory {
  private LeafAttribute firstPrototype;
  private GroupAttribute secondPrototype;
  private ListAttribute thirdPrototype;
  private BaseAttribute fourthPrototype;
  private ExtendedAttribute fifthPrototype;
  private OptionalAttribute sixthPrototype;

  private static AttributeFactory INSTANCE = new AttributeFactory();

  public static AttributeFactory getInstance() {
    return INSTANCE;
  }

  public LeafSpec copyFirstPrototype() {
    if (firstPrototype != null)
      return (LeafAttribute) firstPrototype.clone();
    return new LeafAttribute();
  }

  /**
   * @param firstPrototype the prototype to set
   */
  public void setFirstPrototype(LeafAttribute firstPrototype) {
    this.firstPrototype = firstPrototype;
  }

  public GroupSpec copySecondPrototype() {
    if (secondPrototype != null)
      return (GroupAttribute) secondPrototype.clone();
    return new GroupAttribute();
  }

  /**
   * @param secondPrototype the prototype to set
   */
  public void setSecondPrototype(GroupAttribute secondPrototype) {
    this.secondPrototype = secondPrototype;
  }

  public ListSpec copyThirdPrototype() {
    if (thirdPrototype != null)
      return (ListAttribute) thirdPrototype.clone();
    return new ListAttribute();
  }

  public void setThirdPrototype(ListAttribute thirdPrototype) {
    this.thirdPrototype = thirdPrototype;
  }

  public BaseSpec copyFourthPrototype() {
    if (fourthPrototype != null)
      return (BaseAttribute) fourthPrototype.clone();
    return new BaseAttribute();
  }

  public void setFourthPrototype(BaseAttribute fourthPrototype) {
    this.fourthPrototype = fourthPrototype;
  }

  public ExtendedSpec copyFifthPrototype() {
    if (fifthPrototype != null)
      return (ExtendedAttribute) fifthPrototype.clone();
    return new ExtendedAttribute();
  }

  public void setFifthPrototype(ExtendedAttribute fifthPrototype) {
    this.fifthPrototype = fifthPrototype;
  }

  public OptionalSpec copySixthPrototype() {
    if (sixthPrototype != null)
      return (OptionalAttribute) sixthPrototype.clone();
    return new OptionalAttribute();
  }

  public void setSixthPrototype(OptionalAttribute sixthPrototype) {
    this.sixthPrototype = sixthPrototype;
  }

}
