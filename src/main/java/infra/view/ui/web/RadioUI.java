/*
 * Renders one radio button with its name, escaped value and checked state; radios sharing a name
 * form one group in which the browser keeps a single selection.
 */
package infra.view.ui.web;

import infra.view.Component;
import infra.view.Radio;
import infra.view.ui.ComponentUI;
import infra.view.ui.UIManager;

public class RadioUI extends ComponentUI
{
   @Override
   public Object render(UIManager uiManager, Component view) throws Exception
   {
      Radio radio = (Radio)view;
      StringBuffer s = new StringBuffer();

      s.append("<input type=radio name=\"");
      s.append(radio.getName());
      s.append("\"");
      // A null value omits the attribute rather than writing the text "null".
      if (radio.getValue() != null)
      {
         s.append(" value=\"");
         s.append(htmlEscape(radio.getValue()));
         s.append("\"");
      }

      if (radio.isChecked())
         s.append(" checked");

      s.append(">");
      return s.toString();
   }

   /**
    * Replaces the five HTML-special characters with entities so the value stays inside its quoted
    * attribute; for example it's becomes it&#39;s.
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
