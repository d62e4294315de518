// Stands in for the outside core.data library: a small working replacement.
package core.data.util;

public class BytesException extends Exception {
  public BytesException(String message) {
    super(message);
  }
}
