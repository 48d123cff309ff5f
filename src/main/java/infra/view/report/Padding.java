/*
 * Immutable inner spacing for a block or region, one string per side, in the same top, bottom,
 * left, right constructor order as Margin.
 */
package infra.view.report;

import infra.view.Component;

public class Padding extends Component {
    private String top;
    private String bottom;
    private String left;
    private String right;

    public Padding(String top, String bottom, String left, String right) {
      this.top=top;
      this.bottom=bottom;
      this.left=left;
      this.right=right;
    }

    public String getTop() {
      return top;
    }

    public String getBottom() {
      return bottom;
    }

    public String getLeft() {
      return left;
    }

    public String getRight() {
      return right;
    }
}
