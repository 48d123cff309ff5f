/*
 * Renders a string input as an editable text box when enabled, or as escaped display text plus a
 * hidden field when disabled. The enabled branch sets page.setFocus so the page renderer adds its
 * focus script and onload call.
 */
package infra.view.ui.web;

import infra.view.Component;
import infra.view.InputString;
import infra.view.ui.ComponentUI;
import infra.view.ui.UIManager;

import java.util.Properties;

public class InputStringUI extends ComponentUI
{
   @Override
   public Object render(UIManager uiManager, Component view) throws Exception
   {
      InputString input = (InputString)view;
      Properties properties = uiManager.getRenderProperties();
      StringBuffer s = new StringBuffer();

      if (input.isEnabled())
      {
         s.append("<input type=text name=\"");
         s.append(input.getName());
         s.append("\"");
         // A null value omits the attribute entirely, so the box starts empty; any other value,
         // including an empty string, is escaped and written.
         if (input.getValue() != null)
         {
            s.append(" value=\"");
            s.append(htmlEscape(input.getValue()));
            s.append("\"");
         }
         if (input.getSize() > 0)
         {
            s.append(" size=\"");
            s.append(input.getSize());
            s.append("\"");

            // maxlength mirrors size, so the browser stops input at the displayed width; a size of
            // 0 or less omits both limits.
            s.append(" maxlength=\"");
            s.append(input.getSize());
            s.append("\"");
         }
         s.append(">");

         properties.put("page.setFocus", "true");
      }
      else
      {
         // The visible text and the hidden field both come from the same escaped value, so the
         // user sees exactly what will be submitted.
         if (input.isVisible() && input.getValue() != null)
            s.append(htmlEscape(input.getValue()));

         s.append("<input type=hidden name=\"");
         s.append(input.getName());
         s.append("\"");
         if (input.getValue() != null)
         {
            s.append(" value=\"");
            s.append(htmlEscape(input.getValue()));
            s.append("\"");
         }
         s.append(">");
      }
      return s.toString();
   }

   /**
    * Replaces &, <, >, double quote and single quote with entities so the value cannot close the
    * quoted attribute or start markup; for example Tom & "Jo" becomes Tom &amp; &quot;Jo&quot;.
    * Callers check for null first because String.valueOf would otherwise produce "null".
    */
   private static String htmlEscape(Object value)
   {
      String text = String.valueOf(value);
      StringBuilder b = new StringBuilder(text.length());
      for (int i = 0; i < text.length(); i++)
      {
         char c = text.charAt(i);
         switch (c)
         {
            case '&': b.append("&amp;"); break;
            case '<': b.append("&lt;"); break;
            case '>': b.append("&gt;"); break;
            case '"': b.append("&quot;"); break;
            case '\'': b.append("&#39;"); break;
            default: b.append(c);
         }
      }
      return b.toString();
   }
}
