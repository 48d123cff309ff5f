/*
 * Renders an editable password box and sets page.setFocus; the stored value is never written into
 * the markup.
 */
package infra.view.ui.web;

import infra.view.Component;
import infra.view.InputPassword;
import infra.view.ui.ComponentUI;
import infra.view.ui.UIManager;

import java.util.Properties;

public class InputPasswordUI extends ComponentUI
{
   @Override
   public Object render(UIManager uiManager, Component view) throws Exception
   {
      InputPassword input = (InputPassword)view;
      Properties properties = uiManager.getRenderProperties();
      StringBuffer s = new StringBuffer();

      // A disabled password field renders as an empty string: no display text and no hidden field,
      // so nothing for it is submitted.
      if (input.isEnabled())
      {
         s.append("<input type=password name=\"");
         s.append(input.getName());
         s.append("\"");
         if (input.getSize() > 0)
         {
            s.append(" size=\"");
            s.append(input.getSize());
            s.append("\"");

            // maxlength mirrors size, so the user cannot type more characters than the box is
            // sized for.
            s.append(" maxlength=\"");
            s.append(input.getSize());
            s.append("\"");
         }
         s.append(">");

         properties.put("page.setFocus", "true");
      }
      return s.toString();
   }
}
