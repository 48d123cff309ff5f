/*
 * An input for a date: the parameter name and its initial Date. The constructor keeps the Date
 * object it is given.
 */
package infra.view;

import java.util.Date;

public class InputDate extends View {
    private String name;
    private Date value;

    public InputDate(String name, Date value) {
      this.name=name;
      this.value=value;
    }

    public String getName() {
      return name;
    }

    public Date getValue() {
      return value;
    }
}
