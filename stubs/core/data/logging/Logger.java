// Stands in for the outside core.data library: a small working replacement.
package core.data.logging;

public class Logger {
  private final java.util.logging.Logger logger;

  Logger(java.util.logging.Logger logger) {
    this.logger = logger;
  }

  public void error(String message) {
    logger.severe(message);
  }
}
