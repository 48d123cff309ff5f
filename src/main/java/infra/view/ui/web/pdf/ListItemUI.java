/*
 * Writes one list item as an optional label and an optional body, each wrapping a Block rendered
 * by the ComponentUI the UIManager chooses.
 */
package infra.view.ui.web.pdf;

import infra.view.Component;
import infra.view.report.Block;
import infra.view.report.ListItem;
import infra.view.ui.ComponentUI;
import infra.view.ui.UIManager;

import java.io.Writer;

public class ListItemUI extends ComponentUI {
	
	public ListItemUI() {
		super();
	}

	public void render(UIManager ui, Component component, Writer writer)
			throws Exception {

		ListItem listItem = (ListItem) component;

		writer.write("<fo:list-item>\n");

		Block labelBlock = listItem.getLabel();
		if (labelBlock != null) {
			// The label starts 5mm in and ends at label-end(), and the body starts at
			// body-start(); both values are worked out from the enclosing list block's provisional
			// distances.
			writer
					.write("<fo:list-item-label start-indent=\"5mm\" end-indent=\"label-end()\">\n");
			ui.getComponentUI(labelBlock).render(ui, labelBlock, writer);
			writer.write("</fo:list-item-label>\n");
		}

		Block bodyBlock = listItem.getBody();
		if (bodyBlock != null) {
			writer.write("<fo:list-item-body start-indent=\"body-start()\">\n");
			ui.getComponentUI(bodyBlock).render(ui, bodyBlock, writer);
			writer.write("</fo:list-item-body>\n");
		}

		writer.write("</fo:list-item>\n");
	}

}
