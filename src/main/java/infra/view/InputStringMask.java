package infra.view;

/**
 * A string input that fills in the mask's separators as digits are typed ('#' takes a digit).
 */
public class InputStringMask extends InputString {
    private String mask;

    public InputStringMask(String name, String value, int size, String mask) {
      super(name, value, size);
      this.mask=mask;
    }

    public String getMask() {
      return mask;
    }
}
