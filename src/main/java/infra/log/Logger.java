/*
 * A single global logger slot. getInstance returns null until setInstance stores a subclass that
 * implements log.
 */
package infra.log;

public abstract class Logger {
    private static Logger instance;

    public static Logger getInstance() {
      return instance;
    }

    public static void setInstance(Logger logger) {
      instance=logger;
    }

    public abstract void log(Event event);
}
