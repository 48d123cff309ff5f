/*
 * A numeric input with its parameter name, its initial long value and its size. Example uses
 * 1234567890123L and size 15.
 */
package infra.view;

public class InputLong extends View {
    private String name;
    private long value;
    private int size;

    public InputLong(String name, long value, int size) {
      this.name=name;
      this.value=value;
      this.size=size;
    }

    public String getName() {
      return name;
    }

    public long getValue() {
      return value;
    }

    public int getSize() {
      return size;
    }
}
