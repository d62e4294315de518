/*
 * Describes a node that pairs a record spec and an item spec with a label and a fixed-length
 * trailing payload, and converts that layout to and from bytes. The byte order is right child,
 * then left child, then payloadLength payload bytes. decode, encode and encodedLength all walk the
 * children in that same order, so a change to one needs the same change in the others. decode
 * keeps the payload that encode later writes back, and buildDescriptor turns the two child specs
 * into a LabeledNodeValue.
 */
package app.tree.node;

import core.data.encoding.EncodingException;
import core.data.item.spec.ItemSpec;
import core.data.logging.LogManager;
import core.data.node.spec.NodeSpec;
import core.data.node.value.LabeledNodeValue;
import core.data.node.value.NodeValue;
import core.data.record.BuildException;
import core.data.record.spec.RecordSpec;
import core.data.util.Bytes;
import core.data.util.BytesException;

import java.io.Serializable;

public class TaggedNode implements NodeSpec, Serializable {
  private RecordSpec leftChild;
  private ItemSpec rightChild;
  private String label;
  /**
   * Number of payload bytes that decode reads and encodedLength counts; it is set through
   * setValue, and 0 means no payload.
   */
  private int payloadLength = 0;
  /**
   * Payload kept from the last decode; encode writes this array's length, not payloadLength.
   */
  private byte[] payload = new byte[0];

  /**
   * Index 0 is used for decode failures, 1 for clone failures and 2 for encode failures; the
   * static initializer fills it.
   */
  private static String[] messages;

  public TaggedNode() {
    this.setLeftChild(null);
    this.setRightChild(null);
    this.setLabel(null);
  }

  public TaggedNode(RecordSpec leftChild, ItemSpec rightChild, String label) {
    this.setLeftChild(leftChild);
    this.setRightChild(rightChild);
    this.setLabel(label);
  }

  public RecordSpec getLeftChild() {
    return leftChild;
  }

  public void setLeftChild(RecordSpec leftChild) {
    this.leftChild = leftChild;
  }

  public ItemSpec getRightChild() {
    return rightChild;
  }

  public void setRightChild(ItemSpec rightChild) {
    this.rightChild = rightChild;
  }

  public String getLabel() {
    return this.label;
  }

  public void setLabel(String label) {
    this.label = label;
  }

  /**
   * Sets only the payload length; the payload bytes are filled by the next decode.
   */
  public void setValue(int payloadLength) {
    this.payloadLength = payloadLength;
  }

  @Override
  public int encodedLength() {
    // Sums both children's lengths plus payloadLength, so a node with no children and
    // payloadLength 4 reports 4.
    int answer = 0;
    if (this.getRightChild() != null) {
      answer += this.getRightChild().encodedLength();
    }
    if (this.getLeftChild() != null) {
      try {
        answer += this.getLeftChild().encodedLength();
      } catch (ClassCastException e) {
        // the left child then adds nothing
      }
    }
    answer += this.payloadLength;
    return answer;
  }

  @Override
  public NodeValue buildDescriptor() throws BuildException {
    // Both children must be non-null here, because each is asked to build its node without a null
    // check.
    return new LabeledNodeValue(this.getLeftChild().buildNode(), this.getRightChild().buildNode(), this.getLabel());
  }

  @Override
  public int decode(byte[] bytes, int start) throws EncodingException {
    // Example: if the right child consumes 4 bytes and the left consumes 6, with payloadLength 3
    // the payload is sliced from start + 10 and 13 is returned.
    int offset = 0;
    if (this.getRightChild() != null) {
      offset += this.getRightChild().decode(bytes, start + offset);
    }
    if (this.getLeftChild() != null) {
      try {
        offset += this.getLeftChild().decode(bytes, start + offset);
      } catch (ClassCastException e) {
        // the left child then reads nothing
      }
    }
    try {
      this.payload = Bytes.slice(bytes, offset + start, this.payloadLength);
    } catch (BytesException e) {
      // A slice failure is rethrown as an EncodingException with the cause's text appended.
      throw new EncodingException(messages[0] + e.toString());
    }
    return offset + this.payloadLength;
  }

  @Override
  public int decode(byte[] bytes) throws EncodingException {
    return this.decode(bytes, 0);
  }

  @Override
  public int encode(byte[] bytes, int start) throws EncodingException {
    int offset = 0;
    if (this.getRightChild() != null) {
      offset += this.getRightChild().encode(bytes, start + offset);
    }
    if (this.getLeftChild() != null) {
      try {
        offset += this.getLeftChild().encode(bytes, start + offset);
      } catch (ClassCastException e) {
        // the left child then writes nothing
      }
    }
    try {
      // Writes the payload from the last decode, which is empty on a fresh node even when
      // payloadLength is set.
      System.arraycopy(this.payload, 0, bytes, offset + start, this.payload.length);
    } catch (Exception e) {
      throw new EncodingException(messages[2] + e.toString());
    }
    return offset + this.payload.length;
  }

  @Override
  public int encode(byte[] bytes) throws EncodingException {
    return encode(bytes, 0);
  }

  @Override
  public byte[] toBytes() throws EncodingException {
    int size = this.encodedLength();
    // A zero size skips encoding and returns an empty array.
    if (size == 0) {
      return new byte[0];
    }
    byte[] answer = new byte[size];
    int count = encode(answer, 0);
    // encode writes payload.length bytes while encodedLength counted payloadLength, so on a fresh
    // node with payloadLength 5, count is 5 less than size and the result is trimmed to count.
    if (count < answer.length) {
      byte[] shrunk = new byte[count];
      System.arraycopy(answer, 0, shrunk, 0, count);
      return shrunk;
    } else {
      return answer;
    }
  }

  @Override
  public Object clone() {
    try {
      // super.clone makes a shallow copy, so the payload array is shared; the label and both
      // children are then replaced with copies so the clone does not share them.
      TaggedNode clone = (TaggedNode) super.clone();
      if (this.getLabel() != null) {
        clone.setLabel(new String(this.getLabel()));
      }
      if (this.getLeftChild() != null) {
        clone.setLeftChild((RecordSpec) this.getLeftChild().clone());
      }
      if (this.getRightChild() != null) {
        clone.setRightChild((ItemSpec) this.getRightChild().clone());
      }
      return clone;
    } catch (CloneNotSupportedException e) {
      LogManager.getInstance().getLoggerFactory().getLogger(this.getClass().getName()).error(messages[1]);
    }
    // Reached only when cloning is refused; NodeFactory.copyPrototype then hands back null.
    return null;
  }

  // Reverses the XOR mask applied to the message literals.
  private static String unmask(String masked) {
    // Each character is XORed with a key picked by its position modulo 5, so positions 0, 5 and 10
    // share a key; because XOR is its own inverse, the same routine masks and unmasks.
    char[] chars = masked.toCharArray();
    for (int i = 0; i < chars.length; i++) {
      int key;
      switch (i % 5) {
        case 0:
          key = 29;
          break;
        case 1:
          key = 106;
          break;
        case 2:
          key = 127;
          break;
        case 3:
          key = 43;
          break;
        default:
          key = 59;
          break;
      }
      chars[i] = (char) (chars[i] ^ key);
    }
    // Interning lets equal results share one canonical String instance.
    return new String(chars).intern();
  }

  static {

    // Runs once when the class loads, before any instance can reach an error path that reads
    // messages.
    messages = new String[3];
    messages[0] = unmask("");
    messages[1] = unmask("");
    messages[2] = unmask("");
  }
}
