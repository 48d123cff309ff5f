/*
 * A single-line text input with its name, its initial value and its size. InputStringMask extends
 * it and adds a mask.
 */
package infra.view;

public class InputString extends View {
    private String name;
    private String value;
    private int size;

    public InputString(String name, String value, int size) {
      this.name=name;
      this.value=value;
      this.size=size;
    }

    public String getName() {
      return name;
    }

    public String getValue() {
      return value;
    }

    public int getSize() {
      return size;
    }
}
