/*
 * Keeps one prototype for each of six attribute spec kinds in a shared singleton and hands out
 * copies of them. Each copy method clones the prototype stored by its matching setter, or builds a
 * default instance of that kind when no prototype is set. The prototypes are plain fields on one
 * shared instance, so a setter call affects every later copy made anywhere in the program.
 */
package bt.app.tree.attribute;

import core.data.record.spec.BaseSpec;
import core.data.record.spec.ExtendedSpec;
import core.data.record.spec.GroupSpec;
import core.data.record.spec.LeafSpec;
import core.data.record.spec.ListSpec;
import core.data.record.spec.OptionalSpec;
import core.data.record.spec.SpecFactory;

public class AttributeFactory implements SpecFactory {
  private LeafAttribute leafPrototype;
  private GroupAttribute groupPrototype;
  private ListAttribute listPrototype;
  private BaseAttribute basePrototype;
  private ExtendedAttribute extendedPrototype;
  private OptionalAttribute optionalPrototype;

  /**
   * Created eagerly when the class loads; getInstance returns this same object every time.
   */
  private static AttributeFactory INSTANCE = new AttributeFactory();

  public static AttributeFactory getInstance() {
    return INSTANCE;
  }

  public LeafSpec copyFirstPrototype() {
    // A null prototype marks the slot as unset, and setting null again brings back
    // default-instance behaviour.
    if (leafPrototype != null)
      return (LeafAttribute) leafPrototype.clone();
    return new LeafAttribute();
  }

  /**
   * @param leafPrototype the prototype to set
   */
  public void setFirstPrototype(LeafAttribute leafPrototype) {
    this.leafPrototype = leafPrototype;
  }

  public GroupSpec copySecondPrototype() {
    if (groupPrototype != null)
      return (GroupAttribute) groupPrototype.clone();
    return new GroupAttribute();
  }

  /**
   * @param groupPrototype the prototype to set
   */
  public void setSecondPrototype(GroupAttribute groupPrototype) {
    this.groupPrototype = groupPrototype;
  }

  public ListSpec copyThirdPrototype() {
    if (listPrototype != null)
      return (ListAttribute) listPrototype.clone();
    return new ListAttribute();
  }

  public void setThirdPrototype(ListAttribute listPrototype) {
    this.listPrototype = listPrototype;
  }

  /**
   * The fourth slot holds a BaseAttribute, whose clone also clones its field child.
   */
  public BaseSpec copyFourthPrototype() {
    if (basePrototype != null)
      return (BaseAttribute) basePrototype.clone();
    return new BaseAttribute();
  }

  public void setFourthPrototype(BaseAttribute basePrototype) {
    this.basePrototype = basePrototype;
  }

  /**
   * ExtendedAttribute copies come from its own clone, which also clones the second child.
   */
  public ExtendedSpec copyFifthPrototype() {
    if (extendedPrototype != null)
      return (ExtendedAttribute) extendedPrototype.clone();
    return new ExtendedAttribute();
  }

  public void setFifthPrototype(ExtendedAttribute extendedPrototype) {
    this.extendedPrototype = extendedPrototype;
  }

  public OptionalSpec copySixthPrototype() {
    if (optionalPrototype != null)
      return (OptionalAttribute) optionalPrototype.clone();
    return new OptionalAttribute();
  }

  public void setSixthPrototype(OptionalAttribute optionalPrototype) {
    this.optionalPrototype = optionalPrototype;
  }

}
