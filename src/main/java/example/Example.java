/*
 * Handles the example application's actions by name. "save" lists the submitted parameters in a
 * two-column table. "download" puts a small UTF-8 text file on the ControlManager's response
 * fields and returns no component. "report" builds a Report. Any other name builds the home page,
 * which shows most of the views. The home page's links and Save button carry the save, download
 * and report actions with their parameters, so each request from that page comes back through
 * execute.
 */
package example;

import infra.control.Action;
import infra.control.Control;
import infra.control.ControlManager;
import infra.security.User;
import infra.view.AbrirArquivo;
import infra.view.BasicView;
import infra.view.Block;
import infra.view.Button;
import infra.view.Check;
import infra.view.Component;
import infra.view.HelpPopUp;
import infra.view.Image;
import infra.view.InputDate;
import infra.view.InputDouble;
import infra.view.InputFile;
import infra.view.InputInteger;
import infra.view.InputLong;
import infra.view.InputPassword;
import infra.view.InputString;
import infra.view.InputStringMask;
import infra.view.InputText;
import infra.view.Label;
import infra.view.Link;
import infra.view.Page;
import infra.view.Radio;
import infra.view.Select;
import infra.view.Space;
import infra.view.Table;
import infra.view.View;
import infra.view.report.Border;
import infra.view.report.Font;
import infra.view.report.ListBlock;
import infra.view.report.ListItem;
import infra.view.report.Margin;
import infra.view.report.Padding;
import infra.view.report.Region;
import infra.view.report.Report;
import infra.view.report.Text;
import infra.view.report.TableRow;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

/**
 * The example application: the actions home, save, download and report (see infra.properties).
 */
public class Example implements Control {
    /**
     * ControlManager has already rejected a null name, so equals is safe here. Any name that is
     * not save, download or report, including an unknown one, gets the home page rather than an
     * error.
     */
    public Component execute(ControlManager controlManager, Action action) throws Exception {
      String name=action.getName();
      if (name.equals("save")) {
        return save(action);
      } else if (name.equals("download")) {
        // With the home page's link, the body is the bytes of "Text: Hello\n". If the text
        // parameter is missing, string concatenation writes "Text: null\n".
        controlManager.setResponseInputStream(new ByteArrayInputStream(("Text: "+action.getObject("text")+"\n").getBytes("UTF-8")));
        controlManager.setResponseContentType("text/plain");
        controlManager.setResponseFileName("example.txt");
        // The stream, content type and file name stay on the ControlManager for the caller to read
        // in place of a component.
        return null;
      } else if (name.equals("report")) {
        // String.valueOf turns a missing title into the text "null", so report always gets a
        // non-null string.
        return report(String.valueOf(action.getObject("title")));
      }
      return home();
    }

    private Page home() {
      Page page=new Page("Example");
      Label label=new Label("Every view of the framework");
      label.setBold(true);
      page.add(label);

      // With 3 columns the cells fill rows left to right. "One", "Two" and today's date form the
      // first row. "Two columns", spanning 2, and 1234.5 form the second.
      Table table=new Table(3);
      table.getStyle().add("alternate");
      table.setTitle(new Label("A table"));
      table.add(new Label("One"));
      table.add(new Label("Two"));
      table.add(new Label(new Date()));
      table.add(new Label("Two columns")).setColSpan(2);
      // Label formats numbers with the render locale's NumberFormat, so in a US English locale
      // this shows as 1,234.5.
      table.add(new Label(Double.valueOf(1234.5)));
      table.getFooter().add(new Label("The footer"));
      page.add(table);

      // Any alignment other than 1 sets the block's views side by side.
      Block block=new Block(0);
      block.add(new Image("calendar.gif"));
      block.add(new Space(3));
      // These parameters come back as action.getObject("title") and getObject("text") when the
      // user follows the links.
      Action report=new Action("report");
      report.add("title", "Example report");
      block.add(new Link(new Label("Report"), report));
      Action download=new Action("download");
      download.add("text", "Hello");
      block.add(new Link(new Label("Download"), download));
      block.add(new HelpPopUp("calendar.gif", "Help", new Image("calendar.gif")));
      block.add(new AbrirArquivo("calendar.gif", "Open", new Image("calendar.gif")));
      // The BasicView is computed while the page renders. If no user is logged in, the label reads
      // "User: null".
      block.add(new BasicView() {
        public View execute(User user, Locale locale, Properties renderProperties) {
          return new Label("User: "+(user==null ? null : user.getName()));
        }
      });
      page.add(block);

      // Alignment 1 stacks the form's inputs one under another.
      Block form=new Block(1);
      form.add(new InputString("string", "text", 20));
      // Each '#' in the mask takes one digit, and the slashes are filled in. The field starts with
      // no value.
      form.add(new InputStringMask("mask", null, 10, "##/##/####"));
      form.add(new InputPassword("password", 10));
      form.add(new InputText("text", "Two\nlines", 3, 30));
      form.add(new InputInteger("integer", 7, 5));
      form.add(new InputLong("long", 1234567890123L, 15));
      form.add(new InputDouble("double", 2.5, 10));
      form.add(new InputDate("date", new Date()));
      form.add(new InputFile("file", null));
      form.add(new Check("check", "yes", true));
      // Both radios share the name "radio", so at most one value arrives under that key.
      form.add(new Radio("radio", "a", true));
      form.add(new Radio("radio", "b", false));
      // The Select shows one row, allows a single choice and has no action of its own. Green is
      // preselected.
      Select select=new Select("select", 1, false, null);
      select.add("red", new Label("Red"), false);
      select.add("green", new Label("Green"), true);
      select.add("blue", new Label("Blue"), false);
      form.add(select);
      // The Save button submits the form's values as the save action, which lists them in save().
      form.add(new Button(new Label("Save"), new Action("save")));
      page.add(form);
      return page;
    }

    /**
     * Builds a two-column table with one row per parameter, in the order the parameters were added
     * to the action.
     */
    private Page save(Action action) throws Exception {
      Page page=new Page("Saved");
      Table table=new Table(2);
      table.setTitle(new Label("Parameters"));
      Iterator i=action.getParameters().entrySet().iterator();
      while (i.hasNext()) {
        Map.Entry entry=(Map.Entry) i.next();
        Object value=entry.getValue();
        // Multi-valued fields arrive as String[] from FormParameterParser, so {"a","b"} shows as
        // "a, b".
        if (value instanceof String[]) {
          value=String.join(", ", (String[]) value);
        } else if (value instanceof InputStream) {
          // An uploaded stream is read to its end and decoded as UTF-8 text. Any other value goes
          // to Label unchanged, and Label formats Dates and Numbers.
          value=new String(((InputStream) value).readAllBytes(), "UTF-8");
        }
        // Key then value fill exactly one row of the 2-column table.
        table.add(new Label(entry.getKey()));
        table.add(new Label(value));
      }
      page.add(table);
      return page;
    }

    /**
     * Builds the report. A header region and a footer region, each given "1cm", surround a body
     * that holds the title, an image, a table and a two-item list.
     */
    private Report report(String title) {
      Report report=new Report("29.7cm", "21cm");
      report.setMargin(new Margin("1cm", "1cm", "2cm", "2cm"));
      Region before=new Region();
      Text page=new Text("Page ?");
      // The text carries the PAGENUMBER parameter alongside its "Page ?" content.
      page.getParameters().add("PAGENUMBER");
      page.setTextAlign("end");
      before.getBlocks().add(page);
      report.setBefore(before, "1cm");
      Region after=new Region();
      after.getBlocks().add(new Text("Made by the example application"));
      report.setAfter(after, "1cm");

      Region body=new Region();
      // The title text gets its font, margins, padding, border, color and alignment set one
      // property at a time.
      Text text=new Text(title);
      text.setFont(new Font("Helvetica", "16pt", "normal", "bold"));
      text.setMargin(new Margin("0.5cm", "0.5cm", null, null));
      text.setPadding(new Padding("2mm", "2mm", "2mm", "2mm"));
      text.setBorder(new Border("blue", "solid", "1pt", "1pt", "1pt", "1pt"));
      text.setColor("navy");
      text.setTextAlign("center");
      body.getBlocks().add(text);
      body.getBlocks().add(new infra.view.report.Image("calendar.gif"));

      // The table has two 5cm columns and one header row, two body rows and one footer row, each
      // built by row().
      infra.view.report.Table table=new infra.view.report.Table();
      table.getColumnsWidth().add("5cm");
      table.getColumnsWidth().add("5cm");
      table.getHeaderRows().add(row(new String[] {"Header A", "Header B"}));
      table.getBodyRows().add(row(new String[] {"Cell A", "Cell B"}));
      // This row has a single text, so row() passes 2 for it, against 1 for each text in the
      // two-text rows.
      table.getBodyRows().add(row(new String[] {"Spanning cell"}));
      table.getFooterRows().add(row(new String[] {"Footer A", "Footer B"}));
      body.getBlocks().add(table);

      ListBlock list=new ListBlock("1cm", "2mm");
      // Each list item pairs a label text ("1.", "2.") with its body text.
      list.getItems().add(new ListItem(new Text("1."), new Text("First item")));
      list.getItems().add(new ListItem(new Text("2."), new Text("Second item")));
      body.getBlocks().add(list);
      report.setBody(body);
      return report;
    }

    /**
     * Adds one Text per string, each with 3 minus the number of strings: 1 for each of two
     * strings, 2 for a single string. With three strings it would be 0.
     */
    private TableRow row(String[] texts) {
      TableRow row=new TableRow();
      for (int i=0; i<texts.length; i++) {
        row.add(new Text(texts[i]), 3-texts.length);
      }
      return row;
    }
}
