// Stands in for the outside core.data library: a small working replacement.
package core.data.logging;

public class LoggerFactory {
  public Logger getLogger(String name) {
    return new Logger(java.util.logging.Logger.getLogger(name));
  }
}
