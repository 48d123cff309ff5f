/*
 * Renders a Button as a submit input whose onclick holds the target URL. With an Action, the URL
 * comes from Util.getURL and the user's rights on the action decide visibility and enablement.
 * Without one, the button's own URL is used and both flags depend only on whether that URL
 * resolves. An invisible button renders as an empty string.
 */
package infra.view.ui.web;

import infra.control.Action;
import infra.security.User;
import infra.view.Button;
import infra.view.Component;
import infra.view.ui.ComponentUI;
import infra.view.ui.UIManager;

import java.util.Properties;

public class ButtonUI extends ComponentUI {

    public Object render(UIManager uiManager, Component view) throws Exception {
      Button button = (Button)view;
      Properties properties = uiManager.getRenderProperties();
      User user=uiManager.getUser();
      Action action=button.getAction();

      String url; boolean isEnabled; boolean isVisible;
      if (action!=null) {
        url=Util.getURL(button, action, uiManager.getLocale(), properties);
        isEnabled=button.isEnabled() && action.isEnabled(user);
        isVisible=action.isVisible(user);
      } else {
        url=Util.getURL(button.getUrl(), properties);
        // A null URL both hides and disables the button.
        isEnabled=url!=null;
        isVisible=url!=null;
      }

      StringBuffer s = new StringBuffer();

      if (isVisible) {
        // The caption is itself a component, rendered through its own UI and cast to String.
        String captionLabel=(String)uiManager.getComponentUI(button.getCaption()).render(uiManager,button.getCaption());
        s.append("<input type=\"submit\" name=\""+toString()+"\""
            + " value=\""+captionLabel+"\"");
        if (isEnabled) {
          s.append(" onclick=\"");
          s.append(url);
          s.append("\"");
        } else {
          s.append(" disabled");
        }
        String note=button.getNote(uiManager.getLocale());
        if (note!=null) {
          s.append(" title=\"");
          s.append(note);
          s.append("\"");
        }
        if (isEnabled) {
          s.append(" class=\"button\"");
        } else {
          s.append(" class=\"disabledbutton\"");
        }
        s.append("/>");
      }
      return s.toString();
    }
}
