/*
 * Writes a fixed-layout table: column definitions first, then optional header and footer row
 * groups, then the body. Each row is handed to the ComponentUI the UIManager picks for it, and
 * every part writes into the same writer.
 */
package infra.view.ui.web.pdf;

import infra.view.Component;
import infra.view.report.Table;
import infra.view.report.TableRow;
import infra.view.ui.ComponentUI;
import infra.view.ui.UIManager;

import java.io.Writer;
import java.util.Iterator;

public class TableUI extends ComponentUI {
	
	public TableUI() {
		super();
	}

	public void render(UIManager ui, Component component, Writer writer)
			throws Exception {

		Table table = (Table) component;

		StringBuffer s = new StringBuffer();
		s.append("<fo:table table-layout=\"fixed\"");
		s.append(Util.renderBlock(ui, table));
		s.append(">\n");

		writer.write(s.toString());

		s = new StringBuffer();

		// With fixed layout the column widths come from these definitions: one table-column per
		// entry, in list order, each written through its string form, so entries 30mm and 50mm
		// emit two columns of those widths.
		Iterator i = table.getColumnsWidth().iterator();
		while (i.hasNext()) {
			s.append("<fo:table-column column-width=\""
					+ i.next() + "\"/>\n");
		}
		writer.write(s.toString());

		// The footer is written before the body because XSL-FO orders them header, footer, body.
		// The header and footer are written only when they have rows; the body always, because
		// XSL-FO requires one.
		if (table.getHeaderRows().size() > 0) {
			writer.write("<fo:table-header>\n");

			// Rows in each group keep their list order, and header and footer rows go through the
			// same per-row ComponentUI lookup as body rows.
			Iterator rowIterator = table.getHeaderRows().iterator();
			while (rowIterator.hasNext()) {
				TableRow tableRow = (TableRow) rowIterator.next();
				ui.getComponentUI(tableRow).render(ui, tableRow, writer);
			}

			writer.write("</fo:table-header>\n");
		}
		
		if (table.getFooterRows().size() > 0) {
			writer.write("<fo:table-footer>\n");

			Iterator rowIterator = table.getFooterRows().iterator();
			while (rowIterator.hasNext()) {
				TableRow tableRow = (TableRow) rowIterator.next();
				ui.getComponentUI(tableRow).render(ui, tableRow, writer);
			}

			writer.write("</fo:table-footer>\n");
		}

		writer.write("<fo:table-body>\n");

		Iterator rowIterator = table.getBodyRows().iterator();
		while (rowIterator.hasNext()) {
			TableRow tableRow = (TableRow) rowIterator.next();
			ui.getComponentUI(tableRow).render(ui, tableRow, writer);
		}

		writer.write("</fo:table-body>\n");

		writer.write("</fo:table>\n");

	}

}
