// Stands in for the outside core.data library: a small working replacement.
package core.data.record;

public class BuildException extends Exception {
  public BuildException(String message) {
    super(message);
  }

  public BuildException(String message, Throwable cause) {
    super(message, cause);
  }
}
