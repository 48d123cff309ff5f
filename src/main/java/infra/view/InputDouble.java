/*
 * A numeric input with its parameter name, its initial double value and its size. Example uses
 * "double", 2.5 and 10.
 */
package infra.view;

public class InputDouble extends View {
    private String name;
    private double value;
    private int size;

    public InputDouble(String name, double value, int size) {
      this.name=name;
      this.value=value;
      this.size=size;
    }

    public String getName() {
      return name;
    }

    public double getValue() {
      return value;
    }

    public int getSize() {
      return size;
    }
}
