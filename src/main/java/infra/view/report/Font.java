/*
 * Immutable font settings (family, size, style and weight) held as strings fixed at construction;
 * there are no setters, so a different font needs a new instance.
 */
package infra.view.report;

import infra.view.Component;

public class Font extends Component {
    private String family;
    private String size;
    private String style;
    private String weight;

    public Font(String family, String size, String style, String weight) {
      this.family=family;
      this.size=size;
      this.style=style;
      this.weight=weight;
    }

    public String getFamily() {
      return family;
    }

    public String getSize() {
      return size;
    }

    public String getStyle() {
      return style;
    }

    public String getWeight() {
      return weight;
    }
}
