/*
 * Renders a link as an anchor element whose visibility, enabled state and URL come from its action
 * and the current user, or from its plain URL when no action is set. The caption is itself a
 * component and is rendered through the UI manager into the anchor's body.
 */
package infra.view.ui.web;

import infra.control.Action;
import infra.security.User;
import infra.view.Component;
import infra.view.Link;
import infra.view.ui.ComponentUI;
import infra.view.ui.UIManager;

import java.util.Properties;

public class LinkUI extends ComponentUI
{
   @Override
   public Object render(UIManager uiManager, Component view) throws Exception
   {
      Link link = (Link)view;
      Action action = link.getAction();
      Properties properties = uiManager.getRenderProperties();
      User user = uiManager.getUser();
      String url;
      boolean isEnabled;
      boolean isVisible;

      if (action != null)
      {
         url = Util.getURL(link, action, uiManager.getLocale(), properties);
         // With an action, enabled needs both the link's own flag and the action's permission for
         // the user, while visibility depends only on the action.
         isEnabled = link.isEnabled() && action.isEnabled(user);
         isVisible = action.isVisible(user);
      }
      else
      {
         url = Util.getURL(link.getUrl(), properties);
         // Without an action the link depends only on its URL: a null URL both hides and disables
         // it.
         isEnabled = url != null;
         isVisible = url != null;
      }

      StringBuffer s = new StringBuffer();

      // An invisible link renders as an empty string.
      if (isVisible)
      {
         s.append("<a href=\"");

         // A disabled but visible link keeps its caption but points at javascript:void(0) and gets
         // the disabledlink class, so clicking it goes nowhere.
         if (isEnabled)
         {
            if (action != null)
               url = Util.getURL(link, action, uiManager.getLocale(), properties);
            s.append(url);
         }
         else
            s.append("javascript:void(0)");
         s.append("\"");

         String note = link.getNote(uiManager.getLocale());
         if (note != null)
         {
            s.append(" title=\"");
            s.append(note);
            s.append("\"");
         }

         if (isEnabled)
            s.append(" class=\"link\">");
         else
            s.append(" class=\"disabledlink\">");

         // The caption is looked up through the UI manager, so it can be any component type, such
         // as a label or an image.
         s.append(uiManager.getComponentUI(link.getCaption()).render(uiManager, link.getCaption()));
         s.append("</a>");
      }
      return s.toString();
   }
}
