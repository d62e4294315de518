// Stands in for the outside core.data library: a small working replacement.
package core.data.logging;

public class LogManager {
  private static final LogManager INSTANCE = new LogManager();
  private final LoggerFactory loggerFactory = new LoggerFactory();

  public static LogManager getInstance() {
    return INSTANCE;
  }

  public LoggerFactory getLoggerFactory() {
    return loggerFactory;
  }
}
