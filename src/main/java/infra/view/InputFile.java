/*
 * A file input with its parameter name and a value string. Example passes null for the value.
 */
package infra.view;


public class InputFile extends View {
    private String name;
    private String value;

    public InputFile(String name, String value) {
      this.name=name;
      this.value=value;
    }

    public String getName() {
      return name;
    }

    public String getValue() {
      return value;
    }
}
