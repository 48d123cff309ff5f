/*
 * A numeric input with its parameter name, its initial int value and its size. Example uses
 * "integer", 7 and 5.
 */
package infra.view;

public class InputInteger extends View {
    private String name;
    private int value;
    private int size;

    public InputInteger(String name, int value, int size) {
      this.name=name;
      this.value=value;
      this.size=size;
    }

    public String getName() {
      return name;
    }

    public int getValue() {
      return value;
    }

    public int getSize() {
      return size;
    }
}
