/*
 * Renders single views through the servlet's view format table under a German locale and compares
 * the HTML. It covers pop-up links, label formatting, escaping of input values, disabled and
 * invisible inputs, and the first week of the date picker. render replaces ui on each call, so a
 * test reads the render properties of its latest render.
 */
package infra.view.ui.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import infra.control.web.ControlServlet;
import infra.view.AbrirArquivo;
import infra.view.Component;
import infra.view.HelpPopUp;
import infra.view.Image;
import infra.view.InputDate;
import infra.view.InputDateCalendar;
import infra.view.InputFile;
import infra.view.InputInteger;
import infra.view.InputString;
import infra.view.InputStringMask;
import infra.view.InputText;
import infra.view.Label;
import infra.view.Radio;
import infra.view.View;
import infra.view.ui.UIManager;

import java.util.GregorianCalendar;
import java.util.Locale;

import org.junit.Test;

public class ViewsUITest {
    private UIManager ui;

    private String render(Component view) throws Exception {
      ui=new UIManager(new ControlServlet().getViewFormatProperties(), null, Locale.GERMANY);
      return (String) ui.getComponentUI(view).render(ui, view);
    }

    @Test
    public void popUpLinksWithAnImageCloseTheImageAndTheLink() throws Exception {
      Image image=new Image("i.gif");
      // Both pop-up kinds prefix the file with /images/ and open it in a new window; given an
      // image, the link wraps its img tag.
      assertEquals("<a href=\"/images/doc.pdf\" target=\"_blank\"><img src=\"/images/i.gif\"></a>",
          render(new AbrirArquivo("doc.pdf", "Open", image)));
      assertEquals("<a href=\"/images/help.html\" target=\"_blank\"><img src=\"/images/i.gif\"></a>",
          render(new HelpPopUp("help.html", "Help", image)));
      // Without an image, the caption is shown as link-classed text.
      assertEquals("<a href=\"/images/help.html\" target=\"_blank\" class=\"link\">Help</a>",
          render(new HelpPopUp("help.html", "Help", null)));
    }

    @Test
    public void labelFormatsItsValue() throws Exception {
      assertEquals("&nbsp;", render(new Label(null)));
      // Dates render as day/month/year with slashes even under the German locale, while numbers
      // take German grouping and a decimal comma.
      assertEquals("05/01/2026", render(new Label(new GregorianCalendar(2026, 0, 5).getTime())));
      assertEquals("1.234,5", render(new Label(Double.valueOf(1234.5))));
      Label label=new Label("one\ntwo");
      label.setNote("tip");
      label.setStyle("color:red");
      label.setBold(true);
      String html=render(label);
      // Newlines become <br>, the note becomes the title attribute, the style becomes the style
      // attribute, and bold wraps the text in <b>.
      assertTrue(html.startsWith("<div title=\"tip\" style=\"color:red\"><b>one<br>two<br>"));
    }

    @Test
    public void inputsEscapeTheirValues() throws Exception {
      String value="<&\"'>";
      // Each of the five special characters becomes its entity, in the same way for every input
      // kind tested.
      String escaped="value=\"&lt;&amp;&quot;&#39;&gt;\"";
      assertTrue(render(new InputString("s", value, 0)).contains(escaped));
      assertTrue(render(new InputStringMask("m", value, 0, null)).contains(escaped));
      assertTrue(render(new InputFile("f", value)).contains(escaped));
      assertTrue(render(new Radio("r", value, false)).contains(escaped));
      assertTrue(render(new InputText("t", value, 0, 0)).contains(">&lt;&amp;&quot;&#39;&gt;</textarea>"));
    }

    @Test
    public void disabledInputsShowTheirValueOnlyWhenVisible() throws Exception {
      View input=new InputInteger("n", 42, 3);
      assertEquals("<input type=text name=\"n\" value=\"42\" size=\"3\">", render(input));
      // An enabled input asks the page to set focus.
      assertEquals("true", ui.getRenderProperties().getProperty("page.setFocus"));
      input.setEnabled(false);
      // Disabled, the value is shown as text and also sent in a hidden input; when the input is
      // also invisible, only the hidden input remains.
      assertEquals("42<input type=hidden name=\"n\" value=\"42\">", render(input));
      input.setVisible(false);
      assertEquals("<input type=hidden name=\"n\" value=\"42\">", render(input));
      input=new InputText("t", "a\nb", 0, 0);
      input.setEnabled(false);
      // The shown text turns newlines into <br>, while the hidden value keeps the raw newline.
      assertEquals("a<br>b<br><input type=hidden name=\"t\" value=\"a\nb\">", render(input));
      View[] empty={new InputString("e", null, 0), new InputStringMask("e", null, 0, null), new InputDate("e", null), new InputFile("e", null)};
      for (int i=0; i<empty.length; i++) {
        empty[i].setEnabled(false);
        // A null value leaves out the value attribute entirely.
        assertEquals("<input type=hidden name=\"e\">", render(empty[i]));
      }
    }

    private String firstWeek(int month) throws Exception {
      // The 20th of the given zero-based month, so the picker shows that month.
      String html=render(new InputDateCalendar(new GregorianCalendar(2026, month, 20).getTime(), "due"));
      // Skips the header row: 9 is the length of </tr><tr>, so start is the first cell of the
      // first week.
      int start=html.indexOf("</tr><tr>")+9;
      // Strips the day links so only the cell text is compared.
      return html.substring(start, html.indexOf("</tr>", start)).replaceAll("<a href=\"[^\"]*\">", "").replace("</a>", "");
    }

    @Test
    public void calendarGridStartsOnTheFirstWeekday() throws Exception {
      String cell="<td align=center>";
      // March 2026 starts on a Sunday, August 2026 on a Saturday
      assertEquals(cell+"1</td>"+cell+"2</td>"+cell+"3</td>"+cell+"4</td>"+cell+"5</td>"+cell+"6</td>"+cell+"7</td>", firstWeek(2));
      String blank=cell+"&nbsp;</td>";
      // A month whose 1st is on the last weekday column gets six blank cells first, so the columns
      // run Sunday to Saturday.
      assertEquals(blank+blank+blank+blank+blank+blank+cell+"1</td>", firstWeek(7));
      // Under a default locale whose first week needs four days, as German, August 2026 still starts on its 1st
      Locale machine=Locale.getDefault();
      // Changes the JVM-wide default to check that the grid ignores its week rules; finally
      // restores it so later tests see the machine default.
      Locale.setDefault(Locale.GERMANY);
      try {
        assertEquals(blank+blank+blank+blank+blank+blank+cell+"1</td>", firstWeek(7));
      } finally {
        Locale.setDefault(machine);
      }
    }
}
