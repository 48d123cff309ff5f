/*
 * Writes a text item as a block, optionally indented by space leaders, whose content is the text
 * with & and < escaped and each ? replaced according to the text's parameters.
 */
package infra.view.ui.web.pdf;

import infra.view.Component;
import infra.view.report.Text;
import infra.view.ui.ComponentUI;
import infra.view.ui.UIManager;

import java.io.Writer;
import java.util.Iterator;

public class TextUI extends ComponentUI {
	
	public TextUI() {
		super();
	}

	/**
	 * Parameters are used in order, one per ?: PAGENUMBER becomes a page-number element, while any
	 * other value or a missing parameter leaves the ?; "Page ? of ?" with only PAGENUMBER gives
	 * "Page <fo:page-number/> of ?".
	 */
	private String encode(Text text) {
		StringBuffer s = new StringBuffer();

		Iterator i = text.getParameters().iterator();
		String t = text.getText();
		// Each & and < is wrapped in CDATA so it is not read as the start of an entity or a tag.
		t = t.replaceAll("[&<]", "<![CDATA[$0]]>");

		int p2;
		int p1 = 0;
		p2 = t.indexOf('?', p1);
		if (p2 < 0)
			return t;

		while (p2 >= 0) {
			s.append(t.substring(p1, p2));

			if (i.hasNext()) {
				String parm = (String) i.next();

				if (parm.equals("PAGENUMBER")) {
					s.append("<fo:page-number/>");
				} else {
					s.append("?");
				}
			} else {
				s.append("?");
			}

			p1 = p2 + 1;
			p2 = t.indexOf('?', p1);
		}

		s.append(t.substring(p1, t.length()));

		return s.toString();
	}

	public void render(UIManager ui, Component component, Writer writer)
			throws Exception {

		Text text = (Text) component;

		writer.write("<fo:block ");
		writer.write(Util.renderBlock(ui, text));
		writer.write(">");

		// One space leader is written for each count, all inside a single inline placed before the
		// text.
		if (text.getSpaces() > 0) {
			writer.write("<fo:inline>");
			for (int i = 0; i < text.getSpaces(); i++) {
				writer.write("<fo:leader leader-pattern=\"space\"/>");
			}
			writer.write("</fo:inline>");
		}
		writer.write(encode(text));

		writer.write("</fo:block>");
	}

}
