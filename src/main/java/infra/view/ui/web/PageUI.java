/*
 * Writes a complete HTML page for a Page component. It first renders every view into a buffer,
 * which lets each component's renderer add entries to the shared render properties; only then does
 * it write the head, turning flags such as page.setFocus and page.buttonSubmit into script
 * functions and copying page.function, page.addHead and page.addBody entries. The body then
 * follows with an optional form around the buffered views and an optional alert script.
 */
package infra.view.ui.web;

import infra.config.InfraProperties;
import infra.view.Component;
import infra.view.Page;
import infra.view.View;
import infra.view.ui.ComponentUI;
import infra.view.ui.UIManager;

import java.io.Writer;
import java.util.Iterator;
import java.util.Properties;

public class PageUI extends ComponentUI
{
   @Override
   public void render(UIManager uiManager, Component component, Writer writer) throws Exception
   {
      InfraProperties ip = InfraProperties.getInstance();
      String styleSheetURL = ip.getProperty("view.stylesheet.url", null);
      Properties renderProperties = uiManager.getRenderProperties();
      Page page = (Page)component;
      StringBuffer views = new StringBuffer();
      String addBody = "";

      // Views must be rendered before anything goes into the head, because the head depends on the
      // properties they set; moving this loop after the head output would lose those scripts and
      // flags. A page with no views shows a fixed message instead.
      if (!page.getViews().isEmpty())
      {
         Iterator i = page.getViews().iterator();
         while (i.hasNext())
         {
            View v = (View)i.next();
            ComponentUI componentUI = uiManager.getComponentUI(v);
            views.append(componentUI.render(uiManager, v));
         }
      }
      else
         views.append("This page is empty");

      // render the page

      writer.write("<html>\n");
      writer.write("<head>\n");

      String title = page.getTitle();
      if (title != null)
      {
         writer.write("<title>");
         writer.write(title);
         writer.write("</title>\n");
      }
      if (styleSheetURL != null)
      {
         writer.write("<link rel=\"stylesheet\" type=\"text/css\" href=\"");
         writer.write(styleSheetURL);
         writer.write("\">\n");
      }

      StringBuffer scripts = new StringBuffer();

      // Each submit flag adds a helper that points the form's action at a URL; only linkSubmit
      // also submits the form, the other two leave submission to the button or select.
      boolean buttonSubmit = renderProperties.getProperty("page.buttonSubmit", "").equals("true");
      if (buttonSubmit)
      {
         scripts.append("function buttonSubmit(url)\n");
         scripts.append("{\n");
         scripts.append("   document.form.action=url;\n");
         scripts.append("}\n");
      }

      boolean linkSubmit = renderProperties.getProperty("page.linkSubmit", "").equals("true");
      if (linkSubmit)
      {
         scripts.append("function linkSubmit(url)\n");
         scripts.append("{\n");
         scripts.append("   document.form.action=url;\n");
         scripts.append("   document.form.submit();\n");
         scripts.append("}\n");
      }

      boolean selectSubmit = renderProperties.getProperty("page.selectSubmit", "").equals("true");
      if (selectSubmit)
      {
         scripts.append("function selectSubmit(url)\n");
         scripts.append("{\n");
         scripts.append("   document.form.action=url;\n");
         scripts.append("}\n");
      }

      // setFocus focuses the form's first element and is hooked to the body's onload further down.
      boolean setFocus = renderProperties.getProperty("page.setFocus", "").equals("true");
      if (setFocus)
      {
         scripts.append("function setFocus()\n");
         scripts.append("{\n");
         scripts.append("   document.form.elements[0].focus();\n");
         scripts.append("}\n");
      }

      // Properties keySet order follows hash order, not insertion order, so function blocks and
      // head additions appear in no fixed order. page.addHead entries are written straight into
      // the head ahead of the script block, while for page.addBody only the last matching key
      // visited is kept.
      Iterator i = renderProperties.keySet().iterator();
      while (i.hasNext())
      {
         String key = (String)i.next();

         if (key.startsWith("page.function"))
            scripts.append(renderProperties.getProperty(key));
         else
         {
            if (key.startsWith("page.addHead"))
               writer.write(renderProperties.getProperty(key));
            else
            if (key.startsWith("page.addBody"))
               addBody = renderProperties.getProperty(key);
         }
      }

      // No script element is written when no helper or page.function entry was collected.
      if (scripts.length() > 0)
      {
         writer.write("<script>\n");
         writer.write(scripts.toString());
         writer.write("</script>\n");
      }

      writer.write("</head>\n");
      writer.write("<body");
      String style = page.getStyle();

      if (style != null)
         writer.write(" class=\"" + style + "\"");
      if (setFocus)
         writer.write(" onload=\"setFocus()\"");
      writer.write(">\n");
      if (addBody.length() > 0)
         writer.write(addBody);

      // The form is written only when a submit flag is set; the form.enctype property, such as
      // multipart/form-data set by a file input, is added to it.
      if (buttonSubmit || linkSubmit || selectSubmit)
      {
         writer.write("<form name=\"form\" method=\"post\"");
         String encType = renderProperties.getProperty("form.enctype");
         if (encType != null)
            writer.write(" enctype=\"" + encType + "\"");
         writer.write(">\n");
      }

      writer.write(views.toString());

      if (buttonSubmit || linkSubmit || selectSubmit)
         writer.write("</form>");

      // Single quotes become spaces so the alert text cannot end the single-quoted JavaScript
      // string early.
      if (page.getAlert() != null)
         writer.write("<script>alert('" + page.getAlert().replace('\'', ' ') + "')</script>\n");

      writer.write("</body>\n");
      writer.write("</html>\n");
   }
}
