// Stands in for the outside core.data library: a small working replacement.
package core.data.encoding;

public class EncodingException extends Exception {
  public EncodingException(String message) {
    super(message);
  }
}
