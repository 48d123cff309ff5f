/*
 * Renders a month calendar for a date-picker pop-up: a header with links to the previous and next
 * month, a six-week grid of days, and a footer link for today. Navigation links call the servlet's
 * _calendar action with a date and the target input's name. Each day link is a javascript: URL
 * that writes the chosen day as dd/MM/yyyy into the opener window's form field of that name and
 * closes the pop-up. One Calendar instance serves every part, so each part resets its time before
 * using it.
 */
package infra.view.ui.web;

import infra.config.InfraProperties;
import infra.view.Component;
import infra.view.InputDateCalendar;
import infra.view.ui.ComponentUI;
import infra.view.ui.UIManager;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Properties;

public class InputDateCalendarUI extends ComponentUI {
    /**
     * Builds '<control.servlet.url>?infraAction=_calendar&date=dd/MM/yyyy&inputDateName=<name>';
     * the name is URL-encoded, and a null name is sent as 'null'.
     */
    private String getCalendarURL(Properties properties, Date date, String inputDateName) throws Exception {
      StringBuffer s = new StringBuffer();
      s.append(InfraProperties.getInstance().getProperty("control.servlet.url"));
      s.append("?infraAction=_calendar&date=");
      s.append(new SimpleDateFormat("dd/MM/yyyy").format(date));
      s.append("&inputDateName=");
      s.append(URLEncoder.encode(String.valueOf(inputDateName), "UTF-8"));
      return s.toString();
    }

    private static String escapeJavaScript(String value) {
      StringBuffer s = new StringBuffer();
      for (int i=0; i<value.length(); i++) {
        char c=value.charAt(i);
        if ((c>='a' && c<='z') || (c>='A' && c<='Z') || (c>='0' && c<='9')) {
          s.append(c);
        } else {
          String hex=Integer.toHexString(c);
          s.append("\\u");
          // Left-pads the hex with zeros; a 16-bit char never needs more than four hex digits.
          for (int k=hex.length(); k<4; k++) {
            s.append('0');
          }
          s.append(hex);
        }
      }
      return s.toString();
    }

    private String getReturnURL(Properties properties, Date date, String inputDateName) {
        StringBuffer s = new StringBuffer();
        s.append("javascript:window.opener.document.form.elements['");
        s.append(escapeJavaScript(String.valueOf(inputDateName)));
        s.append("'].value='");
        s.append(new SimpleDateFormat("dd/MM/yyyy").format(date));
        s.append("';self.close();");
        return s.toString();
    }

    public Object render(UIManager uiManager, Component view) throws Exception {
      Properties properties = uiManager.getRenderProperties();
      Locale locale = uiManager.getLocale();
      InputDateCalendar calendar = (InputDateCalendar) view;
      Calendar c=Calendar.getInstance();

      StringBuffer s = new StringBuffer();

      s.append("<table class=calendarheader width=\"100%\"><tr>");
      s.append("<td align=left>");
      s.append("<a href=\"");
      c.setTime(calendar.getDate());
      // Calendar.add clamps the day when the target month is shorter, so day 31 moved into a
      // 30-day month lands on day 30.
      c.add(c.MONTH, -1);
      s.append(getCalendarURL(properties, c.getTime(),calendar.getInputDateName()));
      s.append("\"><<</a>");
      s.append("</td>");
      s.append("<td align=center>");
      // The month name is spelled according to the UI locale.
      s.append(new SimpleDateFormat("MMMM yyyy", locale).format(calendar.getDate()));
      s.append("</td>");
      s.append("<td align=right>");
      s.append("<a href=\"");
      c.setTime(calendar.getDate());
      c.add(c.MONTH, +1);
      s.append(getCalendarURL(properties, c.getTime(),calendar.getInputDateName()));
      s.append("\">>></a>");
      s.append("</td>");
      s.append("</table>\n");

      s.append("<table class=calendar width=\"100%\">");
      s.append("<tr>");
      s.append("<td><b>Dom</b></td>");
      s.append("<td><b>Lun</b></td>");
      s.append("<td><b>Mar</b></td>");
      s.append("<td><b>Mie</b></td>");
      s.append("<td><b>Juv</b></td>");
      s.append("<td><b>Vie</b></td>");
      s.append("<td><b>S&aacute;b</b></td>");
      s.append("</tr>");

      // Sunday-first weeks with a one-day minimum make week 1 the week holding the 1st, matching
      // the seven Sunday-first columns.
      c.setFirstDayOfWeek(Calendar.SUNDAY);
      c.setMinimalDaysInFirstWeek(1);
      c.setTime(calendar.getDate());
      int currentMonth=c.get(c.MONTH);
      // Rewind to the Sunday that starts the month's first week
      c.add(c.WEEK_OF_MONTH, -(c.get(c.WEEK_OF_MONTH))+1);
      // DAY_OF_WEEK is 1 for Sunday, so subtracting DAY_OF_WEEK-1 days lands on the Sunday on or
      // before the 1st; a month starting on Wednesday (4) goes back 3 days into the previous
      // month.
      c.add(c.DAY_OF_MONTH, -c.get(c.DAY_OF_WEEK)+1);
      // Six rows of seven cells, 42 days in all, cover any month, because even a 31-day month
      // starting on Saturday spans only six weeks.
      for (int i=0; i<6; i++) {
        s.append("<tr>");

        for (int j=0; j<7; j++) {
          s.append("<td align=center>");
          // Days outside the shown month render as blank cells but still advance the calendar.
          if (c.get(c.MONTH)==currentMonth) {
            s.append("<a href=\"");
            s.append(getReturnURL(properties, c.getTime(), calendar.getInputDateName()));
            s.append("\">");
            s.append(c.get(c.DAY_OF_MONTH));
            s.append("</a>");
          } else {
            s.append("&nbsp;");
          }
          c.add(c.DAY_OF_MONTH,1);
          s.append("</td>");
        }
        s.append("</tr>");

      }
      s.append("</table>\n");

      s.append("<table class=calendarfooter width=\"100%\">");
      s.append("<tr><td align=center colspan=7><a href=\"");
      // Uses the current time rather than the displayed month, so this link fills in today's date.
      s.append(getReturnURL(properties, new Date(), calendar.getInputDateName()));
      s.append("\">Hoy</a></td></tr>");
      s.append("</table>\n");

      return s.toString();
    }
}
