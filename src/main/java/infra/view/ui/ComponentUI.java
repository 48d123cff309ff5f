/*
 * Lets a renderer supply one render form and get the other two. The String form renders into a
 * StringWriter through the Writer form, and the Writer form writes the String form's result.
 */
package infra.view.ui;

import infra.view.Component;

import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.StringWriter;
import java.io.Writer;

/**
 * Renders a component. Each subclass overrides one of the three forms; the other two reach it.
 */
public abstract class ComponentUI {
    public Object render(UIManager uiManager, Component component) throws Exception {
      StringWriter writer=new StringWriter();
      render(uiManager, component, writer);
      return writer.toString();
    }

    public void render(UIManager uiManager, Component component, Writer writer) throws Exception {
      writer.write(String.valueOf(render(uiManager, component)));
    }

    public void render(UIManager uiManager, Component component, OutputStream output) throws Exception {
      // The one-argument OutputStreamWriter encodes with the platform default charset.
      Writer writer=new OutputStreamWriter(output);
      render(uiManager, component, writer);
      // Flushes the converter's buffer so the bytes reach output, but leaves the stream open for
      // the caller.
      writer.flush();
    }
}
