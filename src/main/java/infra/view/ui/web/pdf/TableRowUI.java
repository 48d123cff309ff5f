/*
 * Writes one table row with the row's shared block attributes, and for each cell an XSL-FO table
 * cell wrapping the cell's Block as rendered by the ComponentUI the UIManager picks.
 */
package infra.view.ui.web.pdf;

import infra.view.Component;
import infra.view.report.Block;
import infra.view.report.TableRow;
import infra.view.ui.ComponentUI;
import infra.view.ui.UIManager;

import java.io.Writer;
import java.util.Iterator;

public class TableRowUI extends ComponentUI {
	
	public TableRowUI() {
		super();
	}

	public void render(UIManager ui, Component component, Writer writer)
			throws Exception {

		TableRow tableRow = (TableRow) component;

		StringBuffer s = new StringBuffer();
		s.append("<fo:table-row");
		s.append(Util.renderBlock(ui, tableRow));
		s.append(">\n");

		writer.write(s.toString());

		Iterator i = tableRow.getCells().iterator();
		while (i.hasNext()) {
			TableRow.TableCell cell = (TableRow.TableCell) i.next();

			s = new StringBuffer();
			s.append("<fo:table-cell");
			// A span of one or less writes no attribute, so the cell keeps the default width of
			// one column; a span of 3 gives number-columns-spanned="3".
			if (cell.getColSpan() > 1) {
				s.append(" number-columns-spanned=\""
						+ cell.getColSpan() + "\"");
			}
			s.append(">\n");

			writer.write(s.toString());

			Block block = cell.getCell();
			ui.getComponentUI(block).render(ui, block, writer);

			writer.write("</fo:table-cell>\n");
		}

		writer.write("</fo:table-row>\n");
	}

}
