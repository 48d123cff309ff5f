/*
 * Immutable border description: a colour, a style and one width per side, all strings fixed by the
 * constructor and never changed, since there are no setters.
 */
package infra.view.report;

import infra.view.Component;

/**
 * One colour and style for the sides whose width is set.
 */
public class Border extends Component {
    private String color;
    private String style;
    private String top;
    private String left;
    private String bottom;
    private String right;

    /**
     * Arguments run top, left, bottom, right, unlike Margin and Padding, whose constructors take
     * top, bottom, left, right; swapping them moves widths to the wrong sides without any error.
     */
    public Border(String color, String style, String top, String left, String bottom, String right) {
      this.color=color;
      this.style=style;
      this.top=top;
      this.left=left;
      this.bottom=bottom;
      this.right=right;
    }

    public String getColor() {
      return color;
    }

    public String getStyle() {
      return style;
    }

    public String getTop() {
      return top;
    }

    public String getLeft() {
      return left;
    }

    public String getBottom() {
      return bottom;
    }

    public String getRight() {
      return right;
    }
}
