/*
 * Renders a label's locale-formatted text as HTML, optionally wrapped in a div carrying its note
 * as a tooltip and its inline style, and wrapped in bold and italic tags when those flags are set.
 */
package infra.view.ui.web;

import infra.view.Component;
import infra.view.Label;
import infra.view.ui.ComponentUI;
import infra.view.ui.UIManager;

import java.io.BufferedReader;
import java.io.StringReader;

public class LabelUI extends ComponentUI
{
   @Override
   public Object render(UIManager uiManager, Component view) throws Exception
   {
      Label label = (Label)view;
      StringBuffer s = new StringBuffer();
      String note = label.getNote(uiManager.getLocale());
      String style = label.getStyle();

      // The div is emitted only when there is a note or a style; the same test at the end closes
      // it, so the tags always pair up.
      if (note != null || style != null)
      {
         s.append("<div");

         if (note != null)
         {
            s.append(" title=\"");
            s.append(note);
            s.append("\"");
         }
         if (style != null)
         {
            s.append(" style=\"");
            s.append(style);
            s.append("\"");
         }
         s.append(">");
      }

      // Bold opens before italic and closes after it, so the two tags nest properly.
      if (label.isBold())
         s.append("<b>");

      if (label.isItalic())
         s.append("<i>");

      String formattedValue = label.getFormattedValue(uiManager.getLocale());
      // A null formatted value becomes a non-breaking space, so the label always produces some
      // visible content.
      if (formattedValue == null)
         s.append("&nbsp;");
      else if (formattedValue.indexOf('\n') >= 0)
      {
         // Each line is followed by <br>, so "x\ny" becomes x<br>y<br>; text without a newline is
         // written unchanged.
         BufferedReader br = new BufferedReader(new StringReader(formattedValue));
         String line;

         while ((line = br.readLine()) != null)
         {
            s.append(line);
            s.append("<br>");
         }
      }
      else
         s.append(formattedValue);

      if (label.isItalic())
         s.append("</i>");

      if (label.isBold())
         s.append("</b>");

      if (note != null || style != null)
         s.append("</div>\n");

      return s.toString();
   }
}
