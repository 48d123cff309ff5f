/*
 * Builds the padding attribute string for Util.renderBlock and ReportUI's regions, with one
 * attribute for each side that is set, in top, left, bottom, right order.
 */
package infra.view.ui.web.pdf;

import infra.view.Component;
import infra.view.report.Padding;
import infra.view.ui.ComponentUI;
import infra.view.ui.UIManager;

public class PaddingUI extends ComponentUI {
	
	public PaddingUI() {
		super();
	}

	public Object render(UIManager ui, Component component) throws Exception {
		Padding padding = (Padding) component;

		StringBuffer s = new StringBuffer();

		if (padding.getTop() != null) {
			s.append(" padding-top=\"" + padding.getTop() + "\"");
		}
		if (padding.getLeft() != null) {
			s.append(" padding-left=\"" + padding.getLeft() + "\"");
		}
		if (padding.getBottom() != null) {
			s.append(" padding-bottom=\"" + padding.getBottom() + "\"");
		}
		if (padding.getRight() != null) {
			s.append(" padding-right=\"" + padding.getRight() + "\"");
		}

		// For top 2mm alone the result is ` padding-top="2mm"`; with nothing set it is empty.
		return s.toString();
	}

}
