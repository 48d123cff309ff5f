/*
 * Renders a multi-line text input as a textarea when enabled, or as line-broken display text plus
 * a hidden field when disabled. The enabled branch sets page.setFocus in the render properties for
 * the page renderer.
 */
package infra.view.ui.web;

import infra.view.Component;
import infra.view.InputText;
import infra.view.ui.ComponentUI;
import infra.view.ui.UIManager;

import java.io.BufferedReader;
import java.io.StringReader;
import java.util.Properties;

public class InputTextUI extends ComponentUI
{
   @Override
   public Object render(UIManager uiManager, Component view) throws Exception
   {
      InputText input = (InputText)view;
      Properties properties = uiManager.getRenderProperties();
      StringBuffer s = new StringBuffer();

      if (input.isEnabled())
      {
         s.append("<textarea name=\"");
         s.append(input.getName());
         s.append("\"");
         // rows and cols are written only when positive; otherwise the browser's default
         // dimensions apply.
         if (input.getRows() > 0)
         {
            s.append(" rows=");
            s.append(input.getRows());
         }
         if (input.getCols() > 0)
         {
            s.append(" cols=");
            s.append(input.getCols());
         }
         s.append(">");
         // The value is escaped between the tags, so text containing </textarea> cannot close the
         // element early.
         if (input.getValue() != null)
            s.append(htmlEscape(input.getValue()));
         s.append("</textarea>");

         properties.put("page.setFocus", "true");
      }
      else
      {
         if (input.isVisible() && input.getValue() != null)
         {
            // readLine splits on \n, \r or \r\n and drops the terminators; each line is escaped
            // and followed by <br>, so "a\nb" renders as a<br>b<br>.
            BufferedReader br = new BufferedReader(new StringReader(input.getValue()));
            String line;

            while ((line = br.readLine()) != null)
            {
               s.append(htmlEscape(line));
               s.append("<br>");
            }
         }
         s.append("<input type=hidden name=\"");
         s.append(input.getName());
         s.append("\"");
         if (input.getValue() != null)
         {
            // The hidden field carries the whole value with its line breaks intact, only the five
            // special characters escaped.
            s.append(" value=\"");
            s.append(htmlEscape(input.getValue()));
            s.append("\"");
         }
         s.append(">");
      }
      return s.toString();
   }

   /**
    * Turns the five HTML-special characters into entities so text cannot break out of the
    * attribute or the textarea; for example 1<2 becomes 1&lt;2. Callers check null first, since
    * String.valueOf(null) would yield "null".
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
