// Stands in for the outside core.data library: a small working replacement.
package core.data.record.field;

public class FieldException extends Exception {
  public FieldException(String message) {
    super(message);
  }
}
