/*
 * A password input with only a name and a size. It has no value field, so it cannot be given an
 * initial value.
 */
package infra.view;

public class InputPassword extends View {
    private String name;
    private int size;

    public InputPassword(String name, int size) {
      this.name=name;
      this.size=size;
    }

    public String getName() {
      return name;
    }

    public int getSize() {
      return size;
    }
}
