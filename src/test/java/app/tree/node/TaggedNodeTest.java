/*
 * Checks a node with a 2-byte right item, a left attribute made of a 1-byte field plus 1 extra
 * byte, and a 3-byte value: its byte layout, the labeled value it builds, and copying by clone and
 * by the factory.
 */
package app.tree.node;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import bt.app.tree.attribute.BaseAttribute;
import core.data.encoding.EncodingException;
import core.data.node.value.LabeledNodeValue;
import core.data.record.value.BaseValue;

import org.junit.Test;

public class TaggedNodeTest {
  private final ByteChild field = new ByteChild(1);
  private final ByteChild item = new ByteChild(2);
  private final BaseAttribute left = new BaseAttribute(field);
  private final TaggedNode node = new TaggedNode(left, item, "tag");

  /**
   * JUnit makes a new instance for each test, so every test starts from these settings.
   */
  public TaggedNodeTest() {
    left.setExtraLength(1);
    node.setValue(3);
  }

  @Test
  public void encodesRightLeftThenPayload() throws Exception {
    // 7 = right item 2 + left field 1 + extra 1 + value 3.
    assertEquals(7, node.encodedLength());
    // Starting at offset 1 of 8 bytes, the right item reads 1 and 2 first, then the left field
    // reads 3.
    assertEquals(7, node.decode(new byte[] {0, 1, 2, 3, 4, 5, 6, 7}, 1));
    assertArrayEquals(new byte[] {1, 2}, item.bytes);
    assertArrayEquals(new byte[] {3}, field.bytes);
    assertArrayEquals(new byte[] {1, 2, 3, 4, 5, 6, 7}, node.toBytes());
    // Six bytes are fewer than the seven the node needs, so decoding fails.
    assertThrows(EncodingException.class, () -> node.decode(new byte[6]));
  }

  @Test
  public void buildsLabeledValueOfChildren() throws Exception {
    LabeledNodeValue value = (LabeledNodeValue) node.buildDescriptor();
    assertSame(field, ((BaseValue) value.getLeft()).getField());
    assertSame(item, value.getRight());
    assertEquals("tag", value.getLabel());
  }

  @Test
  public void clonesAndCopiesPrototype() {
    TaggedNode clone = (TaggedNode) node.clone();
    assertEquals("tag", clone.getLabel());
    // The clone copies its left child: equal, but not the same object.
    assertNotSame(left, clone.getLeftChild());
    assertEquals(left, clone.getLeftChild());
    assertNotSame(item, clone.getRightChild());

    NodeFactory factory = NodeFactory.getInstance();
    // With no prototype the factory still gives a node, with a null label.
    factory.setPrototype(null);
    assertNull(((TaggedNode) factory.copyPrototype()).getLabel());
    factory.setPrototype(node);
    TaggedNode copy = (TaggedNode) factory.copyPrototype();
    assertNotSame(node, copy);
    assertEquals("tag", copy.getLabel());
  }
}
