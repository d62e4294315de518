/*
 * Checks BaseAttribute and ExtendedAttribute with ByteChild children through decoding, encoding,
 * the values they build, equality and cloning. It also checks that AttributeFactory gives copies
 * of each of its six kinds, whether default or set prototypes.
 */
package bt.app.tree.attribute;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import app.tree.node.ByteChild;
import core.data.record.BuildException;
import core.data.record.value.BaseValue;
import core.data.record.value.ExtendedValue;

import org.junit.Test;

public class AttributeTest {

  @Test
  public void baseAttributeEncodesBuildsComparesAndClones() throws Exception {
    ByteChild field = new ByteChild(2);
    BaseAttribute attribute = new BaseAttribute(field);
    attribute.setExtraLength(1);
    // Reads 3 bytes, 2 for the field plus 1 extra; the field takes the first two.
    assertEquals(3, attribute.decode(new byte[] {1, 2, 3}));
    assertArrayEquals(new byte[] {1, 2}, field.bytes);
    // The extra byte is kept, so toBytes gives back all three.
    assertArrayEquals(new byte[] {1, 2, 3}, attribute.toBytes());

    // The built value holds the child itself, not a copy.
    assertSame(field, ((BaseValue) attribute.buildNode()).getField());
    assertNull(((BaseValue) new BaseAttribute().buildNode()).getField());
    // A child whose buildValue gives anything but a field value makes buildNode throw
    // BuildException.
    BaseAttribute wrong = new BaseAttribute(new ByteChild(0) {
      @Override
      public Object buildValue() {
        return "not a field value";
      }
    });
    assertThrows(BuildException.class, wrong::buildNode);

    BaseAttribute clone = (BaseAttribute) attribute.clone();
    // The clone copies its child yet stays equal, and it encodes the same three bytes, extra byte
    // included.
    assertNotSame(field, clone.getChild());
    assertEquals(attribute, clone);
    assertArrayEquals(new byte[] {1, 2, 3}, clone.toBytes());
    // Equality follows the child: a 1-byte child or no child differs, while two childless
    // attributes are equal.
    assertNotEquals(attribute, new BaseAttribute(new ByteChild(1)));
    assertNotEquals(attribute, new BaseAttribute());
    assertEquals(new BaseAttribute(), new BaseAttribute());
  }

  @Test
  public void extendedAttributeHoldsTwoFieldsAndFlags() throws Exception {
    ByteChild first = new ByteChild(1);
    ByteChild second = new ByteChild(2);
    ExtendedAttribute attribute = new ExtendedAttribute(first, second, true, false);
    attribute.setExtraLength(1);
    // The length is the 1 + 2 field bytes plus 1 extra byte, 4 in all.
    assertEquals(4, attribute.encodedLength());
    assertEquals(4, attribute.decode(new byte[] {1, 2, 3, 4}, 0));
    // The first field reads byte 1, so the second field gets 2 and 3.
    assertArrayEquals(new byte[] {2, 3}, second.bytes);
    assertArrayEquals(new byte[] {1, 2, 3, 4}, attribute.toBytes());

    ExtendedValue value = (ExtendedValue) attribute.buildNode();
    assertSame(first, value.getField());
    assertSame(second, value.getSecond());
    assertTrue(value.isFirstFlag());
    assertFalse(value.isSecondFlag());
    // With no second child, the value uses the first child as its second.
    assertSame(first, ((ExtendedValue) new ExtendedAttribute(first, null).buildNode()).getSecond());
    // With no first child, the field is null and the second child stays.
    ExtendedValue noFirst = (ExtendedValue) new ExtendedAttribute(null, second).buildNode();
    assertNull(noFirst.getField());
    assertSame(second, noFirst.getSecond());

    ExtendedAttribute clone = (ExtendedAttribute) attribute.clone();
    // The clone copies the second child yet stays equal; dropping the second child breaks
    // equality.
    assertNotSame(second, clone.getSecondChild());
    assertEquals(attribute, clone);
    assertNotEquals(attribute, new ExtendedAttribute(first, null));
  }

  @Test
  public void factoryGivesEachKindFreshOrCopied() {
    AttributeFactory factory = AttributeFactory.getInstance();
    // Before any prototype is set, each copy still has its kind's class.
    assertEquals(LeafAttribute.class, factory.copyFirstPrototype().getClass());
    assertEquals(GroupAttribute.class, factory.copySecondPrototype().getClass());
    assertEquals(ListAttribute.class, factory.copyThirdPrototype().getClass());
    assertEquals(BaseAttribute.class, factory.copyFourthPrototype().getClass());
    assertEquals(ExtendedAttribute.class, factory.copyFifthPrototype().getClass());
    assertEquals(OptionalAttribute.class, factory.copySixthPrototype().getClass());

    LeafAttribute leaf = new LeafAttribute();
    GroupAttribute group = new GroupAttribute();
    ListAttribute list = new ListAttribute();
    BaseAttribute base = new BaseAttribute(new ByteChild(1));
    ExtendedAttribute extended = new ExtendedAttribute(new ByteChild(1), new ByteChild(2));
    OptionalAttribute optional = new OptionalAttribute();
    factory.setFirstPrototype(leaf);
    factory.setSecondPrototype(group);
    factory.setThirdPrototype(list);
    factory.setFourthPrototype(base);
    factory.setFifthPrototype(extended);
    factory.setSixthPrototype(optional);
    // Each copy is a new object of the prototype's class.
    assertCopy(leaf, factory.copyFirstPrototype());
    assertCopy(group, factory.copySecondPrototype());
    assertCopy(list, factory.copyThirdPrototype());
    assertCopy(base, factory.copyFourthPrototype());
    assertCopy(extended, factory.copyFifthPrototype());
    assertCopy(optional, factory.copySixthPrototype());
  }

  private static void assertCopy(Object prototype, Object copy) {
    assertNotSame(prototype, copy);
    assertEquals(prototype.getClass(), copy.getClass());
  }
}
