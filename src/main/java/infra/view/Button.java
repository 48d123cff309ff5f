/*
 * Holds a caption plus either an action or a URL, set by one of the two constructors. The other
 * field stays null, so a null check tells which kind of target the button has.
 */
package infra.view;

import infra.control.Action;

public class Button extends View {
    private View caption;
    private Action action;
    private String url;

    /**
     * Example uses this form with the "save" action to submit its form.
     */
    public Button(View caption, Action action) {
      this.caption=caption;
      this.action=action;
    }

    public Button(View caption, String url) {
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
