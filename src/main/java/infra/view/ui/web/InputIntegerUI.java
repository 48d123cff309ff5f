/*
 * Renders an integer input as a text box when enabled, or as display text plus a hidden field when
 * disabled; the enabled branch sets page.setFocus so the page emits its focus script.
 */
package infra.view.ui.web;

import infra.view.Component;
import infra.view.InputInteger;
import infra.view.ui.ComponentUI;
import infra.view.ui.UIManager;

import java.util.Properties;

public class InputIntegerUI extends ComponentUI
{
   @Override
   public Object render(UIManager uiManager, Component view) throws Exception
   {
      InputInteger input = (InputInteger)view;
      Properties properties = uiManager.getRenderProperties();
      StringBuffer s = new StringBuffer();

      if (input.isEnabled())
      {
         s.append("<input type=text name=\"");
         s.append(input.getName());
         s.append("\"");
         // Zero is treated as empty, so a value of 0 leaves the box blank rather than prefilled.
         if (input.getValue() != 0)
         {
            s.append(" value=\"");
            s.append(Integer.toString(input.getValue()));
            s.append("\"");
         }
         // A size of 0 or less omits the attribute and leaves the browser's default width.
         if (input.getSize() > 0)
         {
            s.append(" size=\"");
            s.append(input.getSize());
            s.append("\"");
         }
         s.append(">");

         properties.put("page.setFocus", "true");
      }
      else
      {
         // The display text is not zero-checked, so a disabled, visible field with value 0 shows
         // "0" while the hidden field carries no value.
         if (input.isVisible())
            s.append(input.getValue());

         s.append("<input type=hidden name=\"");
         s.append(input.getName());
         s.append("\"");
         if (input.getValue() != 0)
         {
            s.append(" value=\"");
            s.append(Integer.toString(input.getValue()));
            s.append("\"");
         }
         s.append(">");
      }

      return s.toString();
   }
}
