/*
 * Writes a list block and passes each of its items to the ComponentUI the UIManager picks for it,
 * all writing into the same writer.
 */
package infra.view.ui.web.pdf;

import infra.view.Component;
import infra.view.report.ListBlock;
import infra.view.report.ListItem;
import infra.view.ui.ComponentUI;
import infra.view.ui.UIManager;

import java.io.Writer;
import java.util.Iterator;

public class ListBlockUI extends ComponentUI {
	
	public ListBlockUI() {
		super();
	}

	public void render(UIManager ui, Component component, Writer writer)
			throws Exception {

		ListBlock listBlock = (ListBlock) component;

		writer.write("<fo:list-block");
		// The provisional distance and label separation decide the label-end() and body-start()
		// values that ListItemUI uses for its indents, and each is written only when set.
		if (listBlock.getDistanceBetweenStarts() != null) {
			writer.write(" provisional-distance-between-starts=\""
					+ listBlock.getDistanceBetweenStarts() + "\"");
		}
		if (listBlock.getLabelSeparation() != null) {
			writer.write(" provisional-label-separation=\""
					+ listBlock.getLabelSeparation() + "\"");
		}
		writer.write(">\n");

		Iterator i = listBlock.getItems().iterator();
		while (i.hasNext()) {
			// Every item must be a ListItem, or this cast throws ClassCastException.
			ListItem listItem = (ListItem) i.next();
			ui.getComponentUI(listItem).render(ui, listItem, writer);
		}

		writer.write("</fo:list-block>\n");
	}

}
