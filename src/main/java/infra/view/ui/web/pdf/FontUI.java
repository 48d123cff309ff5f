/*
 * Builds the font attribute string for Util.renderBlock, with one attribute for each non-null Font
 * property, in family, size, style, weight order.
 */
package infra.view.ui.web.pdf;

import infra.view.Component;
import infra.view.report.Font;
import infra.view.ui.ComponentUI;
import infra.view.ui.UIManager;

public class FontUI extends ComponentUI {
	
	public FontUI() {
		super();
	}

	public Object render(UIManager ui, Component component) throws Exception {
		Font font = (Font) component;

		StringBuffer s = new StringBuffer();

		if (font.getFamily() != null) {
			s.append(" font-family=\"" + font.getFamily() + "\"");
		}
		if (font.getSize() != null) {
			s.append(" font-size=\"" + font.getSize() + "\"");
		}
		if (font.getStyle() != null) {
			s.append(" font-style=\"" + font.getStyle() + "\"");
		}
		if (font.getWeight() != null) {
			s.append(" font-weight=\"" + font.getWeight() + "\"");
		}

		// Each fragment starts with a space, so the result can follow a tag name directly; with no
		// property set it is empty.
		return s.toString();
	}

}
