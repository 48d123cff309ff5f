/*
 * Renders one three-option select, first enabled and then disabled, through the servlet's view
 * format table under a US locale.
 */
package infra.view.ui.web;

import static org.junit.Assert.assertEquals;

import infra.control.Action;
import infra.control.web.ControlServlet;
import infra.view.Label;
import infra.view.Select;
import infra.view.ui.UIManager;

import java.util.Locale;

import org.junit.Test;

public class SelectUITest {
    private UIManager ui;

    private String render(Select select) throws Exception {
      // A fresh UIManager per render, kept in ui so a test can read the render properties that
      // render set.
      ui=new UIManager(new ControlServlet().getViewFormatProperties(), null, Locale.US);
      // The options hold a Double, a string containing a quote, and a Long; the first and third
      // are selected.
      select.add(Double.valueOf(1234.5), new Label("big"), true);
      select.add("a\"b", new Label("quoted"), false);
      select.add(Long.valueOf(7), new Label("seven"), true);
      return (String) ui.getComponentUI(select).render(ui, select);
    }

    @Test
    public void enabledListsEveryOption() throws Exception {
      String html=render(new Select("pick", 3, true, new Action("reload")));
      // US grouping writes the Double as 1,234.5, and the quote becomes &quot; inside the value
      // attribute.
      assertEquals("<select multiple name=\"pick\" size=3 onChange=\"javascript:selectSubmit('/control?infraAction=reload')\">\n"
          +"<option value=\"1,234.5\" selected>big\n<option value=\"a&quot;b\">quoted\n<option value=\"7\" selected>seven\n</select>\n", html);
      assertEquals("true", ui.getRenderProperties().getProperty("page.setFocus"));
    }

    @Test
    public void disabledShowsTheSelectedCaptionsAndHiddenValues() throws Exception {
      Select select=new Select("pick", 1, false, null);
      select.setEnabled(false);
      // Disabled, only the selected captions show, each ending in <br>, and hidden inputs carry
      // the values without grouping; no focus flag is set.
      assertEquals("big<br>seven<br><input type=hidden name=\"pick\" value=\"1234.5\"><input type=hidden name=\"pick\" value=\"7\">",
          render(select));
      assertEquals(null, ui.getRenderProperties().getProperty("page.setFocus"));
    }
}
