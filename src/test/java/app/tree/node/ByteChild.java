/*
 * A test double that is its own field, item and value: its build methods return this object,
 * decode replaces its bytes with the next slice of input, encode writes them back, and equality by
 * content lets clones equal their source.
 */
package app.tree.node;

import core.data.encoding.EncodingException;
import core.data.item.spec.ItemSpec;
import core.data.node.value.NodeValue;
import core.data.record.field.spec.FieldSpec;
import core.data.record.field.value.FieldValue;
import core.data.util.Bytes;
import core.data.util.BytesException;

import java.util.Arrays;

/** A field or item of a fixed number of bytes, as a caller of the library hands in; its value is itself. */
public class ByteChild implements FieldSpec, ItemSpec, FieldValue, NodeValue {
  /**
   * The array's length fixes how many bytes decode reads and encode writes.
   */
  public byte[] bytes;

  public ByteChild(int length) {
    bytes = new byte[length];
  }

  @Override
  public Object buildValue() {
    return this;
  }

  @Override
  public NodeValue buildNode() {
    return this;
  }

  @Override
  public int encodedLength() {
    return bytes.length;
  }

  @Override
  public int decode(byte[] in, int start) throws EncodingException {
    try {
      // A BytesException from slicing is rethrown as an EncodingException carrying the same
      // message.
      bytes = Bytes.slice(in, start, bytes.length);
    } catch (BytesException e) {
      throw new EncodingException(e.getMessage());
    }
    return bytes.length;
  }

  @Override
  public int encode(byte[] out, int start) {
    // The out array must hold start plus length bytes, or arraycopy throws.
    System.arraycopy(bytes, 0, out, start, bytes.length);
    return bytes.length;
  }

  @Override
  public boolean equals(Object other) {
    return other instanceof ByteChild && Arrays.equals(bytes, ((ByteChild) other).bytes);
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(bytes);
  }

  @Override
  public Object clone() {
    try {
      // This is a shallow copy: the clone shares the array until one of them decodes.
      return super.clone();
    } catch (CloneNotSupportedException e) {
      throw new AssertionError(e);
    }
  }
}
