package infra.view;

import java.util.Date;

/**
 * The date picker's month: each day fills the opener's input named inputDateName.
 */
public class InputDateCalendar extends View {
    private Date date;
    private String inputDateName;

    public InputDateCalendar(Date date, String inputDateName) {
      this.date=date;
      this.inputDateName=inputDateName;
    }

    public Date getDate() {
      return date;
    }

    public String getInputDateName() {
      return inputDateName;
    }
}
