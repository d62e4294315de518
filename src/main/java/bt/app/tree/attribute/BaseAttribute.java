/*
 * Describes a record made of an optional field child followed by extraLength trailing bytes, and
 * converts it to bytes and to a BaseValue. decode reads the child and then slices the trailing
 * bytes, keeping them so that encode can write them back after re-encoding the child.
 * encodedLength, decode and encode share this child-then-extra order. ExtendedAttribute builds on
 * it by calling these methods and then appending its own part.
 */
package bt.app.tree.attribute;

import core.data.encoding.EncodingException;
import core.data.logging.LogManager;
import core.data.record.BuildException;
import core.data.record.field.FieldException;
import core.data.record.field.spec.FieldSpec;
import core.data.record.field.value.FieldValue;
import core.data.record.spec.BaseSpec;
import core.data.record.value.BaseValue;
import core.data.record.value.RecordValue;
import core.data.util.Bytes;
import core.data.util.BytesException;

public class BaseAttribute implements BaseSpec {
  private FieldSpec child = null;
  /**
   * Count of trailing bytes that decode reads and encodedLength adds; it is set through
   * setExtraLength.
   */
  private int extraLength = 0;
  /**
   * Trailing bytes kept from the last decode; encode writes exactly these, and the array starts
   * empty.
   */
  private byte[] extraBytes = new byte[0];
  
  private static String[] messages;

  public BaseAttribute() {
    this(null);
  }

  public BaseAttribute(FieldSpec child) {
    this.setChild(child);
  }

  public void setChild(FieldSpec child) {
    this.child = child;
  }

  public FieldSpec getChild() {
    return child;
  }

  @Override
  public RecordValue buildNode() throws BuildException {
    BaseValue node = null;
    // With no child the result is an empty BaseValue. Otherwise the child's value must be a
    // FieldValue, and either a build failure or a value of another type becomes a BuildException
    // that carries the cause.
    if (this.getChild() == null)
      node = new BaseValue();
    else
      try {
        node = new BaseValue(
            (FieldValue) this.getChild().buildValue());
      } catch (FieldException e) {
        throw new BuildException(messages[0], e);
      } catch (ClassCastException e) {
        throw new BuildException(
            messages[1], e);
      }
    return node;
  }

  public void setExtraLength(int l) {
    this.extraLength = l;
  }

  @Override
  public int encodedLength() {
    int answer = extraLength;
    if (this.getChild() != null)
      answer += this.getChild().encodedLength();
    return answer;
  }

  @Override
  public boolean equals(Object other) {
    if (other == null)
      return false;
    boolean answer = false;
    try {
      BaseAttribute t = (BaseAttribute) other;
      // Only the children are compared, so attributes with different extra lengths or bytes count
      // as equal; a subclass instance passes the cast and is compared by its first child alone.
      answer = (this.getChild() == null && t.getChild() == null)
          || (this.getChild() != null && this.getChild().equals(t.getChild()));
    } catch (ClassCastException e) {
      answer = false;
    }
    return answer;
  }

  @Override
  public int decode(byte[] bytes, int start) throws EncodingException {
    // Example: a child that consumes 8 bytes with extraLength 2 slices bytes start+8 and start+9
    // and returns 10.
    int offset = 0;
    if (this.getChild() != null) {
      offset += this.getChild().decode(bytes, start + offset);
    }
    try {
      extraBytes = Bytes.slice(bytes, start + offset, extraLength);
    } catch (BytesException e) {
      throw new EncodingException(
          messages[4] + e.toString());
    }
    return extraLength + offset;
  }

  @Override
  public int decode(byte[] bytes) throws EncodingException {
    return this.decode(bytes, 0);
  }

  @Override
  public int encode(byte[] bytes, int start) throws EncodingException {
    int offset = 0;
    if (this.getChild() != null) {
      offset += this.getChild().encode(bytes, start + offset);
    }
    try {
      // Writes extraBytes.length bytes, which can differ from extraLength: after setExtraLength(3)
      // on a fresh attribute, no trailing bytes are written yet.
      System.arraycopy(extraBytes, 0, bytes, start + offset,
          extraBytes.length);
      offset += extraBytes.length;
    } catch (Exception e) {
      throw new EncodingException(messages[3] + e.toString());
    }
    return offset;
  }

  @Override
  public int encode(byte[] bytes) throws EncodingException {
    return encode(bytes, 0);
  }

  @Override
  public byte[] toBytes() throws EncodingException {
    int size = this.encodedLength();
    if (size == 0) {
      return new byte[0];
    }
    byte[] answer = new byte[size];
    int count = encode(answer, 0);
    // When encode wrote fewer bytes than encodedLength predicted, as in the fresh case above, the
    // buffer is cut down to the bytes actually written.
    if (count < answer.length) {
      byte[] shrunk = new byte[count];
      System.arraycopy(answer, 0, shrunk, 0, count);
      return shrunk;
    } else
      return answer;
  }

  public Object clone() {
    try {
      // The shallow copy shares extraBytes with this object; only the child is replaced by its own
      // clone.
      BaseAttribute clone = (BaseAttribute) super.clone();
      if (this.getChild() != null)
        clone.setChild((FieldSpec) this
            .getChild().clone());
      return clone;
    } catch (CloneNotSupportedException e) {
      // When cloning is refused, the error is logged and null is returned, so callers of clone
      // must allow for null.
      LogManager.getInstance().getLoggerFactory().getLogger(this.getClass().getName()).error(messages[2]);
    }
    return null;
  }

  // Reverses the XOR mask applied to the message literals.
  private static String unmask(String masked) {
    // Uses the same position-modulo-5 XOR scheme as the other spec classes, with keys of its own;
    // applying it twice gives back the input.
    char[] chars = masked.toCharArray();
    for (int i = 0; i < chars.length; i++) {
      int key;
      switch (i % 5) {
        case 0:
          key = 60;
          break;
        case 1:
          key = 112;
          break;
        case 2:
          key = 87;
          break;
        case 3:
          key = 76;
          break;
        default:
          key = 68;
          break;
      }
      chars[i] = (char) (chars[i] ^ key);
    }
    return new String(chars).intern();
  }

  static {
    
    // Filled once when the class loads; indexes 0 and 1 serve buildNode, 2 serves clone, 3 serves
    // encode and 4 serves decode.
    messages = new String[5];
    messages[0] = unmask("");
    messages[1] = unmask("");
    messages[2] = unmask("");
    messages[3] = unmask("");
    messages[4] = unmask("");
  }
}
