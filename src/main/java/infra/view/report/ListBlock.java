/*
 * A styled report list: two spacing strings fixed at construction, plus an item list that callers
 * fill directly through the live list getItems returns.
 */
package infra.view.report;

import java.util.ArrayList;
import java.util.List;

public class ListBlock extends Block {
    private String distanceBetweenStarts;
    private String labelSeparation;
    private List items=new ArrayList();

    public ListBlock(String distanceBetweenStarts, String labelSeparation) {
      this.distanceBetweenStarts=distanceBetweenStarts;
      this.labelSeparation=labelSeparation;
    }

    public String getDistanceBetweenStarts() {
      return distanceBetweenStarts;
    }

    public String getLabelSeparation() {
      return labelSeparation;
    }

    public List getItems() {
      return items;
    }
}
