/*
 * Builds the border attribute string that Util.renderBlock appends to a block's opening tag, with
 * one width, color and style triple for each side whose width is set.
 */
package infra.view.ui.web.pdf;

import infra.view.Component;
import infra.view.report.Border;
import infra.view.ui.ComponentUI;
import infra.view.ui.UIManager;

public class BorderUI extends ComponentUI {
	
	public BorderUI() {
		super();
	}

	public Object render(UIManager ui, Component component) throws Exception {
		Border border = (Border) component;

		StringBuffer s = new StringBuffer();

		// Color and style are shared by all four sides, so unless both are set nothing is emitted,
		// even when widths are set; with color black, style solid and only top 1pt, the result is
		// ` border-top-width="1pt" border-top-color="black" border-top-style="solid"`.
		if ((border.getColor() != null) && (border.getStyle() != null)) {
			if (border.getTop() != null) {
				s.append(" border-top-width=\"" + border.getTop() + "\"");
				s.append(" border-top-color=\"" + border.getColor() + "\"");
				s.append(" border-top-style=\"" + border.getStyle() + "\"");
			}
			if (border.getLeft() != null) {
				s.append(" border-left-width=\"" + border.getLeft() + "\"");
				s.append(" border-left-color=\"" + border.getColor() + "\"");
				s.append(" border-left-style=\"" + border.getStyle() + "\"");
			}
			if (border.getBottom() != null) {
				s.append(" border-bottom-width=\"" + border.getBottom() + "\"");
				s.append(" border-bottom-color=\"" + border.getColor() + "\"");
				s.append(" border-bottom-style=\"" + border.getStyle() + "\"");
			}
			if (border.getRight() != null) {
				s.append(" border-right-width=\"" + border.getRight() + "\"");
				s.append(" border-right-color=\"" + border.getColor() + "\"");
				s.append(" border-right-style=\"" + border.getStyle() + "\"");
			}
		}

		return s.toString();
	}

}
