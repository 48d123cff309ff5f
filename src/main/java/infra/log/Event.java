/*
 * A log record: a level from DEBUG (0) to FATAL (4), a category, a message and an optional
 * throwable, plus starting and ending times.
 */
package infra.log;

public class Event {
    public static final int DEBUG=0;
    public static final int INFO=1;
    public static final int WARN=2;
    public static final int ERROR=3;
    public static final int FATAL=4;

    private int level;
    private String category;
    private String message;
    private Throwable throwable;
    /**
     * Both times start equal at construction, so getElapsedTime is 0 until setEndingTime is
     * called. Calling it 250 ms later gives 250.
     */
    private long startingTime=System.currentTimeMillis();
    private long endingTime=startingTime;

    public Event(int level, String category, String message, Throwable throwable) {
      this.level=level;
      this.category=category;
      this.message=message;
      this.throwable=throwable;
    }

    public int getLevel() {
      return level;
    }

    public String getCategory() {
      return category;
    }

    public String getMessage() {
      return message;
    }

    public Throwable getThrowable() {
      return throwable;
    }

    public void setEndingTime() {
      endingTime=System.currentTimeMillis();
    }

    public long getElapsedTime() {
      return endingTime-startingTime;
    }
}
