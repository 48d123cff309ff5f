/*
 * Renders tables through the servlet's view format table and compares the HTML. The tests check
 * which style chooses the table class, how alternate rows are striped, and how cells wrap into
 * rows by column span.
 */
package infra.view.ui.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import infra.control.web.ControlServlet;
import infra.view.Label;
import infra.view.Table;
import infra.view.ui.UIManager;

import java.util.Arrays;
import java.util.Locale;

import org.junit.Test;

public class TableUITest {
    private static String render(Table table) throws Exception {
      UIManager ui=new UIManager(new ControlServlet().getViewFormatProperties(), null, Locale.US);
      return (String) ui.getComponentUI(table).render(ui, table);
    }

    private static String firstTag(String... styles) throws Exception {
      Table table=new Table(1);
      table.getStyle().addAll(Arrays.asList(styles));
      String html=render(table);
      // Cuts at the first >, which ends the opening table tag.
      return html.substring(0, html.indexOf('>')+1);
    }

    @Test
    public void classPriority() throws Exception {
      // No style, or alternate alone, gives normal. small wins even beside blank. blank or dark
      // without small drops the class. wide alone gives wide.
      assertEquals("<table class=\"normal\">", firstTag());
      assertEquals("<table class=\"normal\">", firstTag("alternate"));
      assertEquals("<table class=\"small\">", firstTag("blank", "small", "wide"));
      assertEquals("<table>", firstTag("blank", "wide"));
      assertEquals("<table class=\"wide\">", firstTag("wide"));
      assertEquals("<table>", firstTag("wide", "dark"));
    }

    @Test
    public void alternateRowsRestartAtASubtitle() throws Exception {
      Table table=new Table(1);
      table.getStyle().add("alternate");
      table.add(new Label("a"));
      table.add(new Label("b"));
      table.add(new Label("c"));
      table.add(new Label("d")).setStyle("subtitle");
      table.add(new Label("e"));
      String html=render(table);
      // Stripes start at line2 on the first row. The subtitle row takes line1 and its cell the
      // subtitle class, and the row after it is line2.
      assertTrue(html, html.contains("<tr class=\"line2\">\n<td>a</td>\n</tr>\n<tr class=\"line1\">\n<td>b</td>\n</tr>\n"
          +"<tr class=\"line2\">\n<td>c</td>\n</tr>\n<tr class=\"line1\">\n<td class=\"subtitle\">d</td>\n</tr>\n"
          +"<tr class=\"line2\">\n<td>e</td>\n</tr>\n"));
    }

    @Test
    public void rowsCloseByColspanAndTheFooterSpansEveryColumn() throws Exception {
      Table table=new Table(3);
      table.setTitle(new Label("T"));
      // With three columns, a and b share a row, because 2+2=4 reaches 3 and closes it; c's span
      // of 3 fills the next row alone.
      table.add(new Label("a")).setColSpan(2);
      table.add(new Label("b")).setColSpan(2);
      table.add(new Label("c")).setColSpan(3);
      // Footer labels share one cell spanning all three columns, each followed by two non-breaking
      // spaces.
      table.getFooter().add(new Label("f1"));
      table.getFooter().add(new Label("f2"));
      assertEquals("<table class=\"normal\">\n<tr>\n<td class=\"title\" colspan=\"3\">T</td>\n</tr>\n"
          +"<tr>\n<td colspan=\"2\">a</td>\n<td colspan=\"2\">b</td>\n</tr>\n<tr>\n<td colspan=\"3\">c</td>\n</tr>\n"
          +"<tr>\n<td class=\"footer\" colspan=\"3\">f1&nbsp;&nbsp;f2&nbsp;&nbsp;</td>\n</tr>\n</table>\n", render(table));
    }
}
