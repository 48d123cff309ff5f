/*
 * Holds the state every view shares: enabled and visible flags, both true until changed, and an
 * optional note that starts null, all read and written through plain accessors.
 */
package infra.view;

import java.util.Locale;

public abstract class View extends Component {
    private boolean enabled=true;
    private boolean visible=true;
    private String note;

    public boolean isEnabled() {
      return enabled;
    }

    public void setEnabled(boolean enabled) {
      this.enabled=enabled;
    }

    public boolean isVisible() {
      return visible;
    }

    public void setVisible(boolean visible) {
      this.visible=visible;
    }

    public String getNote(Locale locale) {
      return note;
    }

    public void setNote(String note) {
      this.note=note;
    }
}
