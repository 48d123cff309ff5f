/*
 * Shows one value as text, with bold, italic and style flags. Formatting happens on request
 * against a locale.
 */
package infra.view;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Label extends View {
    private Object value;
    private boolean bold;
    private boolean italic;
    private String style;

    public Label(Object value) {
      this.value=value;
    }

    /**
     * Null gives null. A Date always uses dd/MM/yyyy, whatever the locale. A Number uses the
     * locale's NumberFormat, so 1234.5 gives 1,234.5 in a US English locale, and the locale must
     * not be null for numbers. Anything else uses toString.
     */
    public String getFormattedValue(Locale locale) {
      if (value==null) {
        return null;
      } else if (value instanceof Date) {
        return new SimpleDateFormat("dd/MM/yyyy").format((Date) value);
      } else if (value instanceof Number) {
        return NumberFormat.getInstance(locale).format(value);
      }
      return value.toString();
    }

    public boolean isBold() {
      return bold;
    }

    public void setBold(boolean bold) {
      this.bold=bold;
    }

    public boolean isItalic() {
      return italic;
    }

    public void setItalic(boolean italic) {
      this.italic=italic;
    }

    public String getStyle() {
      return style;
    }

    public void setStyle(String style) {
      this.style=style;
    }
}
