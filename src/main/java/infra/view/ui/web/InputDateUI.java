/*
 * Renders a date input as HTML: an editable text box with a calendar popup link when enabled, or
 * the date as text plus a hidden field when disabled. The date is formatted once as dd/MM/yyyy and
 * reused for every output. When enabled it also puts the openCalendar script and the focus flag
 * into the shared render properties, which the page renderer turns into head scripts and an onload
 * focus call.
 */
package infra.view.ui.web;

import infra.config.InfraProperties;
import infra.view.Component;
import infra.view.InputDate;
import infra.view.ui.ComponentUI;
import infra.view.ui.UIManager;

import java.text.SimpleDateFormat;
import java.util.Properties;

public class InputDateUI extends ComponentUI
{
   @Override
   public Object render(UIManager uiManager, Component view) throws Exception
   {
      InputDate input = (InputDate)view;
      Properties properties = uiManager.getRenderProperties();
      String formattedDate = null;

      // A null date leaves formattedDate null, so neither a value attribute nor visible text is
      // written.
      if (input.getValue() != null)
         formattedDate = new SimpleDateFormat("dd/MM/yyyy").format(input.getValue());

      StringBuffer s = new StringBuffer();

      if (input.isEnabled())
      {
         s.append("<input type=text name=\"");
         s.append(input.getName());
         s.append("\"");
         if (formattedDate != null)
         {
            s.append(" value=\"");
            s.append(formattedDate);
            s.append("\"");
         }
         // Ten characters fit the formatted date exactly: 2 for the day, 1 slash, 2 for the month,
         // 1 slash and 4 for the year.
         s.append(" size=\"10\"");
         s.append(">&nbsp;<a href=\"javascript:void(0)\" onclick=\"javascript:openCalendar(document.form.");
         s.append(input.getName());
         s.append(")\"><img src=\"");
         s.append(InfraProperties.getInstance().getProperty("view.images.url", ""));
         s.append("/calendar.gif\" border=0></a>");

         StringBuffer script = new StringBuffer();
         script.append("function openCalendar(input)\n");
         script.append("{\n");
         script.append("   var w = window.open('','calendar','width=180,height=160,left=100,top=100');\n");
         script.append("   w.location.href='");
         // The popup loads the configured control servlet with the input's name and its current
         // text, so the calendar knows which field to fill; an unset property yields a relative
         // query.
         script.append(InfraProperties.getInstance().getProperty("control.servlet.url", ""));
         script.append("?infraAction=_calendar&inputDateName='+input.name+'&date='+input.value;\n");
         script.append("   w.focus();\n");
         script.append("}\n");

         // The key is fixed, so several date inputs on one page share one copy of the function
         // instead of adding duplicates.
         properties.put("page.function.openCalendar", script.toString());
         properties.put("page.setFocus", "true");
      }
      else
      {
         if (input.isVisible() && formattedDate != null)
            s.append(formattedDate);

         // The hidden field keeps the date in the submitted form even though the user cannot edit
         // it.
         s.append("<input type=hidden name=\"");
         s.append(input.getName());
         s.append("\"");
         if (formattedDate != null)
         {
            s.append(" value=\"");
            s.append(formattedDate);
            s.append("\"");
         }
         s.append(">");
      }

      return s.toString();
   }
}
