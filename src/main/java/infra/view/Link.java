/*
 * Holds a caption plus either an action or a URL, set by one of the two constructors. The other
 * field stays null, so a null check tells which kind of link this is.
 */
package infra.view;

import infra.control.Action;

public class Link extends View {
    private View caption;
    private Action action;
    private String url;

    /**
     * Example uses this form for its Report and Download links, whose actions carry their own
     * parameters.
     */
    public Link(View caption, Action action) {
      this.caption=caption;
      this.action=action;
    }

    public Link(View caption, String url) {
      this.caption=caption;
      this.url=url;
    }

    public View getCaption() {
      return caption;
    }

    public Action getAction() {
      return action;
    }

    public String getUrl() {
      return url;
    }
}
