/*
 * A radio input: its name, its value and its initial checked state. Inputs that share a name, like
 * Example's two "radio" inputs, answer under one key.
 */
package infra.view;

public class Radio extends View {
    private String name;
    private String value;
    private boolean checked;

    public Radio(String name, String value, boolean checked) {
      this.name=name;
      this.value=value;
      this.checked=checked;
    }

    public String getName() {
      return name;
    }

    public String getValue() {
      return value;
    }

    public boolean isChecked() {
      return checked;
    }
}
