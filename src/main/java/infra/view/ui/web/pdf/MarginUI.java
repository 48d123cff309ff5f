/*
 * Builds the margin attribute string for Util.renderBlock and ReportUI's regions, adding top,
 * bottom, left and right in that order, each only when set.
 */
package infra.view.ui.web.pdf;

import infra.view.Component;
import infra.view.report.Margin;
import infra.view.ui.ComponentUI;
import infra.view.ui.UIManager;

public class MarginUI extends ComponentUI {
	
	public MarginUI() {
		super();
	}

	public Object render(UIManager ui, Component component) throws Exception {
		Margin margin = (Margin) component;

		StringBuffer s = new StringBuffer();

		if (margin.getTop() != null) {
			s.append(" margin-top=\"" + margin.getTop() + "\"");
		}
		if (margin.getBottom() != null) {
			s.append(" margin-bottom=\"" + margin.getBottom() + "\"");
		}
		if (margin.getLeft() != null) {
			s.append(" margin-left=\"" + margin.getLeft() + "\"");
		}
		if (margin.getRight() != null) {
			s.append(" margin-right=\"" + margin.getRight() + "\"");
		}

		// Each fragment begins with a space, and the result is empty when no side is set, so the
		// caller can append it unconditionally.
		return s.toString();
	}

}
