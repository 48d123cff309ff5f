/*
 * The top-level component, extending Component directly rather than View. It holds a title, a
 * style, an alert text and its views in the order they were added. ControlManager's calendar
 * response builds one with a null title.
 */
package infra.view;

import java.util.ArrayList;
import java.util.List;

public class Page extends Component {
    private String title;
    private String style;
    private String alert;
    private List views=new ArrayList();

    public Page(String title) {
      this.title=title;
    }

    public void add(View view) {
      views.add(view);
    }

    /**
     * Returns the live list, so views added through it also belong to the page.
     */
    public List getViews() {
      return views;
    }

    public String getTitle() {
      return title;
    }

    public String getStyle() {
      return style;
    }

    public void setStyle(String style) {
      this.style=style;
    }

    public String getAlert() {
      return alert;
    }

    public void setAlert(String alert) {
      this.alert=alert;
    }
}
