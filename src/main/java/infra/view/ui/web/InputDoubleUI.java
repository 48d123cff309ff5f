/*
 * Renders a double input as a text box when enabled, or as display text plus a hidden field when
 * disabled, with the number formatted by NumberFormat for the UI manager's locale. The enabled
 * branch sets page.setFocus so the page adds its focus script.
 */
package infra.view.ui.web;

import infra.view.Component;
import infra.view.InputDouble;
import infra.view.ui.ComponentUI;
import infra.view.ui.UIManager;

import java.text.NumberFormat;
import java.util.Locale;
import java.util.Properties;

public class InputDoubleUI extends ComponentUI
{
   @Override
   public Object render(UIManager uiManager, Component view) throws Exception
   {
      InputDouble input = (InputDouble)view;
      Properties properties = uiManager.getRenderProperties();
      Locale locale = uiManager.getLocale();
      String value = NumberFormat.getInstance(locale).format(input.getValue());

      StringBuffer s = new StringBuffer();

      if (input.isEnabled())
      {
         s.append("<input type=text name=\"");
         s.append(input.getName());
         s.append("\"");
         // Zero counts as no value, so a value of 0.0 leaves the box empty instead of showing 0.
         if (input.getValue() != 0.0)
         {
            s.append(" value=\"");
            s.append(value);
            s.append("\"");
         }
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
         // The display text is not guarded by the zero check, so a disabled, visible field holding
         // 0.0 still shows the formatted zero while the hidden field carries no value.
         if (input.isVisible())
            s.append(value);

         s.append("<input type=hidden name=\"");
         s.append(input.getName());
         s.append("\"");
         if (input.getValue() != 0.0)
         {
            s.append(" value=\"");
            s.append(value);
            s.append("\"");
         }
         s.append(">");
      }
      return s.toString();
   }
}
