/*
 * Checks that report parts (text, border, list item and table) render to exact XSL-FO markup
 * strings. Each test builds a part, renders it through the shared helper and compares the returned
 * text.
 */
package infra.view.ui.web.pdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import infra.control.web.ControlServlet;
import infra.view.Component;
import infra.view.report.Border;
import infra.view.report.ListItem;
import infra.view.report.Table;
import infra.view.report.TableRow;
import infra.view.report.Text;
import infra.view.ui.UIManager;

import java.util.Locale;

import org.junit.Test;

public class ReportPartsUITest {
    /**
     * Builds a US-locale UIManager from the control servlet's view format properties, asks it for
     * the part's component UI and casts that UI's render result to String.
     */
    private static String render(Component part) throws Exception {
      UIManager ui=new UIManager(new ControlServlet().getViewFormatProperties(), null, Locale.US);
      return (String) ui.getComponentUI(part).render(ui, part);
    }

    @Test
    public void textFillsItsParameters() throws Exception {
      Text text=new Text("Page ? of ? & ? < 2");
      text.getParameters().add("PAGENUMBER");
      text.getParameters().add("TOTAL");
      // Only the first '?' becomes a page-number element; the later '?' marks stay literal, and
      // '&' and '<' are each wrapped in CDATA.
      assertEquals("<fo:block >Page <fo:page-number/> of ? <![CDATA[&]]> ? <![CDATA[<]]> 2</fo:block>", render(text));
    }

    @Test
    public void borderNeedsColourAndStyle() throws Exception {
      // A border missing either its colour or its style renders as an empty attribute string.
      assertEquals("", render(new Border(null, "solid", "1pt", "1pt", "1pt", "1pt")));
      assertEquals("", render(new Border("red", null, "1pt", "1pt", "1pt", "1pt")));
      // With colour and style set, only non-null widths produce attributes, so the lone second
      // width gives just the left-side attributes.
      assertEquals(" border-left-width=\"2pt\" border-left-color=\"red\" border-left-style=\"solid\"",
          render(new Border("red", "solid", null, "2pt", null, null)));
    }

    @Test
    public void listItemWithoutLabelHasOnlyItsBody() throws Exception {
      // A null label leaves out the label element, so the item holds only its body, indented with
      // body-start().
      assertEquals("<fo:list-item>\n<fo:list-item-body start-indent=\"body-start()\">\n<fo:block >b</fo:block>"
          +"</fo:list-item-body>\n</fo:list-item>\n", render(new ListItem(null, new Text("b"))));
    }

    @Test
    public void tableWritesHeaderFooterThenBody() throws Exception {
      Table table=new Table();
      table.getColumnsWidth().add("2cm");
      TableRow header=new TableRow();
      header.add(new Text("h"), 1);
      TableRow body=new TableRow();
      // A span of 2 becomes number-columns-spanned="2", while a span of 1 adds no attribute to the
      // cell.
      body.add(new Text("b"), 2);
      TableRow footer=new TableRow();
      footer.add(new Text("f"), 1);
      table.getBodyRows().add(body);
      table.getFooterRows().add(footer);
      // The header is added last yet is written first, so output order follows the row group, not
      // the order rows were added.
      table.getHeaderRows().add(header);
      assertEquals("<fo:table table-layout=\"fixed\">\n<fo:table-column column-width=\"2cm\"/>\n"
          +"<fo:table-header>\n<fo:table-row>\n<fo:table-cell>\n<fo:block >h</fo:block></fo:table-cell>\n</fo:table-row>\n</fo:table-header>\n"
          +"<fo:table-footer>\n<fo:table-row>\n<fo:table-cell>\n<fo:block >f</fo:block></fo:table-cell>\n</fo:table-row>\n</fo:table-footer>\n"
          +"<fo:table-body>\n<fo:table-row>\n<fo:table-cell number-columns-spanned=\"2\">\n<fo:block >b</fo:block></fo:table-cell>\n</fo:table-row>\n</fo:table-body>\n"
          +"</fo:table>\n", render(table));
      table.getBodyRows().clear();
      table.getFooterRows().clear();
      // With body and footer rows cleared, no footer section is written, but an empty table-body
      // still is.
      assertTrue(render(table).endsWith("</fo:table-header>\n<fo:table-body>\n</fo:table-body>\n</fo:table>\n"));
    }
}
