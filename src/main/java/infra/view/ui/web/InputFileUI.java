/*
 * Renders a file upload control when enabled, or the escaped value plus a hidden field when
 * disabled. The enabled branch sets form.enctype to multipart/form-data in the render properties;
 * the page renderer copies that onto its form tag so that the file contents are posted.
 */
package infra.view.ui.web;

import infra.view.Component;
import infra.view.InputFile;
import infra.view.ui.ComponentUI;
import infra.view.ui.UIManager;

import java.util.Properties;

public class InputFileUI extends ComponentUI
{
   @Override
   public Object render(UIManager uiManager, Component view) throws Exception
   {
      InputFile input = (InputFile)view;
      Properties properties = uiManager.getRenderProperties();
      StringBuffer s = new StringBuffer();

      if (input.isEnabled())
      {
         s.append("<input type=file name=\"");
         s.append(input.getName());
         s.append("\"");
         if (input.getValue() != null)
         {
            s.append(" value=\"");
            s.append(htmlEscape(input.getValue()));
            s.append("\"");
         }
         s.append(" class=\"file\"");
         s.append(">");

         properties.put("page.setFocus", "true");
         properties.put("form.enctype", "multipart/form-data");
      }
      else
      {
         // Escaping is applied to the display text and to both value attributes, while the name is
         // written as given.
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
    * Replaces the five HTML-special characters with entities so a value cannot end the quoted
    * attribute or open a tag; for example a"b becomes a&quot;b. Callers check for null first,
    * because String.valueOf would turn null into the text "null".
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
