package infra.view.ui.web.pdf;

import infra.view.report.Block;
import infra.view.report.Border;
import infra.view.report.Font;
import infra.view.report.Margin;
import infra.view.report.Padding;
import infra.view.ui.UIManager;

/**
 * Builds the attribute string shared by every block-like element: margin, padding, font and border
 * come from the ComponentUI the UIManager picks for each, followed by text-align, color and
 * background-color.
 */
public class Util {
	public static String renderBlock(UIManager ui, Block block) throws Exception {
		Margin margin = block.getMargin();
		StringBuffer s = new StringBuffer();

		if (margin != null) {
			// Each part is appended only when set and begins with a space, so the whole string can
			// go straight after a tag name and is empty for a bare block; each render result is
			// appended through its string form.
			s.append(ui.getComponentUI(margin)
							.render(ui, margin));
		}

		Padding padding = block.getPadding();
		if (padding != null) {
			s.append(ui.getComponentUI(padding)
							.render(ui, padding));
		}

		Font font = block.getFont();
		if (font != null) {
			s.append(ui.getComponentUI(font)
							.render(ui, font));
		}

		Border border = block.getBorder();
		if (border != null) {
			s.append(ui.getComponentUI(border)
							.render(ui, border));
		}

		String textAlign = block.getTextAlign();
		if (textAlign != null) {
			s.append(" text-align=\"" + textAlign + "\"");
		}

		String color = block.getColor();
		if (color != null) {
			s.append(" color=\"" + color + "\"");
		}

		String backgroundColor = block.getBackgroundColor();
		if (backgroundColor != null) {
			s.append(" background-color=\"" + backgroundColor + "\"");
		}
		
		return s.toString();
	}

}
