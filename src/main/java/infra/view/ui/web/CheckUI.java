/*
 * Renders a Check as an HTML checkbox. The value attribute is omitted when null, in which case
 * browsers submit 'on' for a ticked box, and checked is added when isChecked is true.
 */
package infra.view.ui.web;

import infra.view.Check;
import infra.view.Component;
import infra.view.ui.ComponentUI;
import infra.view.ui.UIManager;

public class CheckUI extends ComponentUI {
    public Object render(UIManager uiManager, Component view) throws Exception {
      Check check = (Check)view;
      StringBuffer s = new StringBuffer();
      s.append("<input type=checkbox name=\"");
      s.append(check.getName());
      s.append("\"");
      if (check.getValue()!=null) {
        s.append(" value=\"");
        s.append(check.getValue());
        s.append("\"");
      }
      if (check.isChecked()) {
        s.append(" checked");
      }
      s.append(">");
      return s.toString();
    }
}
