/*
 * Extends the base attribute layout with a second optional field child, its own trailing bytes,
 * and two flags that are passed on to the built value. The byte layout is first child, base extra
 * bytes, second child, second extra bytes. Each override first lets BaseAttribute handle its part,
 * then appends the second part at the offset that call returned. The inherited one-argument decode
 * and encode and toBytes dispatch to these overrides, so they cover the whole layout.
 */
package bt.app.tree.attribute;

import core.data.encoding.EncodingException;
import core.data.record.BuildException;
import core.data.record.field.FieldException;
import core.data.record.field.spec.FieldSpec;
import core.data.record.field.value.FieldValue;
import core.data.record.spec.ExtendedSpec;
import core.data.record.value.ExtendedValue;
import core.data.record.value.RecordValue;
import core.data.util.Bytes;
import core.data.util.BytesException;

public class ExtendedAttribute extends BaseAttribute implements ExtendedSpec {
  private FieldSpec secondChild = null;
  /**
   * The flags are only copied into the ExtendedValue; they play no part in equals or in encoding.
   */
  private boolean firstFlag = false;
  private boolean secondFlag = false;
  private int secondExtraLength = 0;
  private byte[] secondExtraBytes = new byte[0];
  
  private static String[] messages;

  public ExtendedAttribute() {
    this(null, null);
  }

  public ExtendedAttribute(FieldSpec firstChild,
      FieldSpec secondChild) {
    this(firstChild, secondChild, false, false);
  }

  public ExtendedAttribute(FieldSpec firstChild,
      FieldSpec secondChild, boolean firstFlag, boolean secondFlag) {
    super(firstChild);
    this.setSecondChild(secondChild);
    this.setFirstFlag(firstFlag);
    this.setSecondFlag(secondFlag);
  }

  public void setSecondChild(FieldSpec secondChild) {
    this.secondChild = secondChild;
  }

  public FieldSpec getSecondChild() {
    return secondChild;
  }

  public void setFirstFlag(boolean firstFlag) {
    this.firstFlag = firstFlag;
  }

  public boolean isFirstFlag() {
    return firstFlag;
  }

  public void setSecondFlag(boolean secondFlag) {
    this.secondFlag = secondFlag;
  }

  public boolean isSecondFlag() {
    return secondFlag;
  }

  @Override
  public RecordValue buildNode() throws BuildException {
    try {
      FieldValue f = null;
      if (super.getChild() != null)
        f = (FieldValue) super.getChild().buildValue();
    // Without a second child, the second value falls back to the first, so an attribute with only
    // a first child builds ExtendedValue(f, f, ...); with neither child both values are null.
    FieldValue s = f; 
    if (this.getSecondChild() != null)
      s = (FieldValue) this.getSecondChild().buildValue();
    return new ExtendedValue(f, s, this.isFirstFlag(),
        this.isSecondFlag());
    } catch (FieldException e) {
      throw new BuildException(messages[1], e);
    } catch (ClassCastException e) {
      // A value of the wrong type is reported without its cause, while a FieldException keeps its
      // cause.
      throw new BuildException(messages[0]);
    }
  }

  @Override
  public boolean equals(Object other) {
    if (other == null)
      return false;
    boolean answer = false;
    try {
      ExtendedAttribute o = (ExtendedAttribute) other;
      // Flags and trailing lengths are ignored, and the cast also accepts subclasses.
      answer = matches(this.getChild(), o.getChild())
          && matches(this.getSecondChild(), o.getSecondChild());
    } catch (ClassCastException e) {
      answer = false;
    }
    return answer;
  }

  private boolean matches(FieldSpec one, FieldSpec other) {
    // Two nulls match, a null and a non-null do not, and two non-nulls defer to equals.
    if (one != null && other != null)
      return one.equals(other);
    return one == other;
  }

  public void setExtraLength(int l) {
    // This overrides the base setter, so on an ExtendedAttribute it sets only the length after the
    // second child, and the base part's trailing length keeps its initial 0.
    this.secondExtraLength = l;
  }

  @Override
  public int encodedLength() {
    // Example: a 4-byte first child, a 6-byte second child and secondExtraLength 2 give 4 + 0 + 6
    // + 2 = 12.
    int answer = super.encodedLength() + secondExtraLength;
    if (this.getSecondChild() != null)
      answer += this.getSecondChild().encodedLength();
    return answer;
  }

  public int decode(byte[] bytes, int start)
      throws EncodingException {
    // super.decode returns how many bytes the first part used, and that count becomes the offset
    // for the second child.
    int offset = super.decode(bytes, start);
    if (this.getSecondChild() != null) {
      offset += this.getSecondChild().decode(bytes, start + offset);
    }
    try {
      secondExtraBytes = Bytes.slice(bytes, start + offset,
          secondExtraLength);
    } catch (BytesException e) {
      throw new EncodingException(
          messages[2] + e.toString());
    }
    return secondExtraLength + offset;
  }

  @Override
  public int encode(byte[] bytes, int start)
      throws EncodingException {
    // Follows the same order as decode; the trailing write uses secondExtraBytes from the last
    // decode, so it can be shorter than secondExtraLength.
    int offset = super.encode(bytes, start);
    if (this.getSecondChild() != null) {
      offset += this.getSecondChild().encode(bytes, start + offset);
    }
    try {
      System.arraycopy(secondExtraBytes, 0, bytes, start + offset,
          secondExtraBytes.length);
      offset += secondExtraBytes.length;
    } catch (Exception e) {
      throw new EncodingException(messages[3] + e.toString());
    }
    return offset;
  }

  public Object clone() {
    // When BaseAttribute.clone succeeds, it has already copied every field of this runtime type,
    // including the flags and the shared secondExtraBytes reference, and cloned the first child;
    // only the second child is copied here.
    ExtendedAttribute clone = (ExtendedAttribute) super.clone();
    if (this.getSecondChild() != null)
      clone.setSecondChild((FieldSpec) this.getSecondChild().clone());
    return clone;
  }

  // Reverses the XOR mask applied to the message literals.
  private static String unmask(String masked) {
    // Uses the same XOR scheme as BaseAttribute.unmask, with a separate set of keys for this
    // class.
    char[] chars = masked.toCharArray();
    for (int i = 0; i < chars.length; i++) {
      int key;
      switch (i % 5) {
        case 0:
          key = 11;
          break;
        case 1:
          key = 11;
          break;
        case 2:
          key = 115;
          break;
        case 3:
          key = 17;
          break;
        default:
          key = 39;
          break;
      }
      chars[i] = (char) (chars[i] ^ key);
    }
    return new String(chars).intern();
  }

  static {
    
    // Indexes 0 and 1 serve buildNode, 2 serves decode and 3 serves encode.
    messages = new String[4];
    messages[0] = unmask("");
    messages[1] = unmask("");
    messages[2] = unmask("");
    messages[3] = unmask("");
  }
}
