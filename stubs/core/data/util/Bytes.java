// Stands in for the outside core.data library: a small working replacement.
package core.data.util;

public class Bytes {
  /** Returns a copy of bytes[start .. start + length - 1]. */
  public static byte[] slice(byte[] bytes, int start, int length) throws BytesException {
    if (start < 0 || length < 0 || start + length > bytes.length)
      throw new BytesException(start + "+" + length + " > " + bytes.length);
    byte[] answer = new byte[length];
    System.arraycopy(bytes, start, answer, 0, length);
    return answer;
  }
}
