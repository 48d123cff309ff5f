/*
 * One page area of a report: an optional margin and padding, both null until set, and an ordered
 * block list that callers add to through getBlocks, which returns the list itself.
 */
package infra.view.report;

import infra.view.Component;

import java.util.ArrayList;
import java.util.List;

public class Region extends Component {
    private Margin margin;
    private Padding padding;
    private List blocks=new ArrayList();

    public Margin getMargin() {
      return margin;
    }

    public void setMargin(Margin margin) {
      this.margin=margin;
    }

    public Padding getPadding() {
      return padding;
    }

    public void setPadding(Padding padding) {
      this.padding=padding;
    }

    public List getBlocks() {
      return blocks;
    }
}
