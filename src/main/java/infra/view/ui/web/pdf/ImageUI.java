/*
 * Writes an image as an XSL-FO block holding an external graphic, with the block's shared
 * attributes taken from Util.renderBlock.
 */
package infra.view.ui.web.pdf;

import infra.config.InfraProperties;
import infra.view.Component;
import infra.view.report.Image;
import infra.view.ui.ComponentUI;
import infra.view.ui.UIManager;

import java.io.Writer;

public class ImageUI extends ComponentUI {
	
	public ImageUI() {
		super();
	}

	public void render(UIManager ui, Component component, Writer writer)
			throws Exception {

		Image image = (Image) component;

		writer.write("<fo:block");
		writer.write(Util.renderBlock(ui, image));
		writer.write("><fo:external-graphic src=\"url('");
		// The URL is report.images.url, a slash and the image source, so a base of img and a
		// source of a.png give url('img/a.png').
		writer.write(InfraProperties.getInstance().getProperty("report.images.url"));
		writer.write("/");
		writer.write(image.getSource());
		writer.write("')\"/>");
		writer.write("</fo:block>\n");
	}

}
