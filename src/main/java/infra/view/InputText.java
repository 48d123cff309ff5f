/*
 * A multi-line text input with its name, its initial value and its rows and cols. Example's
 * "Two\nlines" with 3 rows and 30 cols starts with two of the three rows filled.
 */
package infra.view;

public class InputText extends View {
    private String name;
    private String value;
    private int rows;
    private int cols;

    public InputText(String name, String value, int rows, int cols) {
      this.name=name;
      this.value=value;
      this.rows=rows;
      this.cols=cols;
    }

    public String getName() {
      return name;
    }

    public String getValue() {
      return value;
    }

    public int getRows() {
      return rows;
    }

    public int getCols() {
      return cols;
    }
}
