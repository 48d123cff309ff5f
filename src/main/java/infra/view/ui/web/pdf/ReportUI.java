/*
 * Turns a Report into a PDF by writing an XSL-FO document to a temporary file, then handing that
 * file to FOP, which writes the PDF to the given stream. One simple page master takes the page
 * size, the report's block attributes and up to three regions, and one page sequence fills those
 * regions. Each region's blocks are rendered by the ComponentUI the UIManager picks for them.
 * Margin and padding attributes come back as strings from their own ComponentUIs.
 */
package infra.view.ui.web.pdf;

import infra.config.InfraProperties;
import infra.view.Component;
import infra.view.report.Block;
import infra.view.report.Region;
import infra.view.report.Report;
import infra.view.ui.ComponentUI;
import infra.view.ui.UIManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.util.Iterator;

import org.apache.avalon.framework.logger.ConsoleLogger;
import org.apache.fop.apps.Driver;
import org.xml.sax.InputSource;


public class ReportUI extends ComponentUI {
	
	public ReportUI() {
		super();
	}

	/**
	 * Builds the whole XSL-FO document in a temporary file under report.temp.path, then runs FOP
	 * over that file to write the PDF to out. Each render gets a file name of its own.
	 */
	public void render(UIManager ui, Component component, OutputStream out) throws Exception {
		Report report = (Report) component;

		// The directory named by report.temp.path must exist, or createTempFile throws an
		// IOException.
		File file = File.createTempFile("report", ".fo",
				new File(InfraProperties.getInstance().getProperty("report.temp.path")));
		FileOutputStream fileOutput = new FileOutputStream(file);
		OutputStreamWriter writer = new OutputStreamWriter(fileOutput, InfraProperties.getInstance().getProperty("report.charset"));

		// The file is written in the encoding that it declares, report.charset.
		writer.write("<?xml version=\"1.0\" encoding=\"" + InfraProperties.getInstance().getProperty("report.charset") + "\"?>\n");
		writer.write("<fo:root xmlns:fo=\"http://www.w3.org/1999/XSL/Format\">\n");
		writer.write("<fo:layout-master-set>\n");

		// The page sequence further down refers to the master name simple, so the two names must
		// stay equal.
		writer.write("<fo:simple-page-master master-name=\"simple\"");
		if (report.getHeigth() != null) {
			writer.write(" page-height=\"" + report.getHeigth() + "\"");
		}
		if (report.getWidth() != null) {
			writer.write(" page-width=\"" + report.getWidth() + "\"");
		}
		writer.write(Util.renderBlock(ui, report));
		writer.write(">\n");
		
		Region body = report.getBody();
		if (body != null) {
			writer.write("<fo:region-body");
			// The body's top and bottom margins are set to the before and after extents, so body
			// content is laid out clear of the header and footer areas.
			if (report.getBeforeExtent() != null) {
				writer.write(" margin-top=\"" + report.getBeforeExtent() + "\"");
			}
			if (report.getAfterExtent() != null) {
				writer.write(" margin-bottom=\"" + report.getAfterExtent() + "\"");
			}
			// The Object returned by the two-argument render is cast to String, so the renderers
			// used for padding and margin must return strings, as MarginUI and PaddingUI do.
			if (body.getPadding() != null) {
				writer.write((String) ui.getComponentUI(body.getPadding())
								.render(ui, body.getPadding()));
			}
			writer.write("/>\n");
		}
		
		Region before = report.getBefore();
		if (before != null) {
			writer.write("<fo:region-before");
			if (report.getBeforeExtent() != null) {
				writer.write(" extent=\"" + report.getBeforeExtent() + "\"");
			}
			if (before.getMargin() != null) {
				writer.write((String) ui.getComponentUI(before.getMargin())
								.render(ui, before.getMargin()));
			}
			if (before.getPadding() != null) {
				writer.write((String) ui.getComponentUI(before.getPadding())
								.render(ui, before.getPadding()));
			}
			writer.write("/>\n");
		}

		Region after = report.getAfter();
		if (after != null) {
			writer.write("<fo:region-after");
			if (report.getAfterExtent() != null) {
				writer.write(" extent=\"" + report.getAfterExtent() + "\"");
			}
			if (after.getMargin() != null) {
				writer.write((String) ui.getComponentUI(after.getMargin())
								.render(ui, after.getMargin()));
			}
			if (after.getPadding() != null) {
				writer.write((String) ui.getComponentUI(after.getPadding())
								.render(ui, after.getPadding()));
			}
			writer.write("/>\n");
		}

		writer.write("</fo:simple-page-master>\n");
		writer.write("</fo:layout-master-set>\n");

		writer.write("<fo:page-sequence master-reference=\"simple\">\n");

		// XSL-FO requires static content to come before the flow in a page sequence, so the before
		// and after regions are written first.
		if (before != null) {
			writer.write("<fo:static-content flow-name=\"xsl-region-before\">\n");
			Iterator i = before.getBlocks().iterator();
			while (i.hasNext()) {
				Block block = (Block) i.next();
				ui.getComponentUI(block).render(ui, block, writer);
			}
			writer.write("</fo:static-content>\n");
		}
		
		if (after != null) {
			writer.write("<fo:static-content flow-name=\"xsl-region-after\">\n");
			Iterator i = after.getBlocks().iterator();
			while (i.hasNext()) {
				Block block = (Block) i.next();
				ui.getComponentUI(block).render(ui, block, writer);
			}
			writer.write("</fo:static-content>\n");
		}
		
		if (body != null) {
			writer.write("<fo:flow flow-name=\"xsl-region-body\">\n");
			Iterator i = body.getBlocks().iterator();
			while (i.hasNext()) {
				Block block = (Block) i.next();
				ui.getComponentUI(block).render(ui, block, writer);
			}
			writer.write("</fo:flow>\n");
		}

		writer.write("</fo:page-sequence>\n");
		writer.write("</fo:root>\n");

		// Closing the writer flushes its buffered bytes into the file before FOP reads the file
		// back.
		writer.close();
		fileOutput.close();
		
		FileInputStream fileInputStream = new FileInputStream(file);

		try {
			Driver driver = new Driver(new InputSource(fileInputStream), out);
			// A logger at LEVEL_DISABLED keeps FOP from writing its messages to the console.
			driver.setLogger(new ConsoleLogger(ConsoleLogger.LEVEL_DISABLED));
			driver.setRenderer(Driver.RENDER_PDF);
			driver.run();
		} finally {
			// The input stream is closed and the temporary file deleted whether or not FOP throws.
			fileInputStream.close();

			file.delete();
		}
	}

}
