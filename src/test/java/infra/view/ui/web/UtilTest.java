package infra.view.ui.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import infra.control.Action;
import infra.view.Button;
import infra.view.Label;
import infra.view.Link;
import infra.view.Select;
import infra.view.View;

import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.Properties;

import org.junit.Test;

public class UtilTest {
    private Properties properties=new Properties();
    private Link link=new Link(new Label("go"), "x");

    private String url(View view, Action action) throws Exception {
      return Util.getURL(view, action, Locale.US, properties);
    }

    @Test
    public void backPopupCloseAndConfirmation() throws Exception {
      assertEquals("javascript:history.back()", url(link, new Action("a", 1)));
      assertEquals("javascript:self.close()", url(link, new Action("a", 4)));
      Action popup=new Action("pick", 2);
      popup.setConfirmation("It's a\\b?");
      popup.add("id", "7");
      assertEquals("javascript:if(confirm('It\\'s a\\\\b?')) openPopup('/control?infraAction=pick&id=7')", url(link, popup));
      Action save=new Action("save");
      save.setConfirmation("Don't?");
      assertEquals("javascript:if(confirm('Don\\'t?')) linkSubmit('/control?infraAction=save')", url(link, save));
      assertTrue(properties.getProperty("page.function.openPopup").contains("window.open(url,'openPopup'"));
    }

    @Test
    public void returnActionEscapesItsValuesForJavaScript() throws Exception {
      Action ret=new Action("choose", 3);
      ret.add("code", "it's \"a\\b\"\n<x>\t");
      assertEquals("javascript:returnActionchoose()", url(link, ret));
      assertEquals("function returnActionchoose()\n{\n"
          +"   window.opener.document.form.code.value='it\\'s \\\"a\\\\b\\\"\\n\\u003cx\\u003e\\u0009';\n"
          +"   self.close();\n}\n", properties.getProperty("page.function.returnActionchoose"));
    }

    @Test
    public void resubmitUsesTheLastAction() throws Exception {
      Action resubmit=new Action("ignored", 5);
      assertEquals("javascript:void(0)", url(link, resubmit));
      Action last=new Action("list");
      last.setConfirmation("Again's?");
      properties.put("lastAction", last);
      assertEquals("javascript:if(confirm('Again\\'s?')) linkSubmit('/control?infraAction=list')", url(link, resubmit));
      assertEquals("true", properties.getProperty("page.linkSubmit"));
    }

    @Test
    public void eachViewKindSetsItsPageFlag() throws Exception {
      Action action=new Action("save");
      assertEquals("javascript:buttonSubmit('/control?infraAction=save')", url(new Button(new Label("b"), action), action));
      assertEquals("javascript:selectSubmit('/control?infraAction=save')", url(new Select("s", 1, false, action), action));
      assertEquals("javascript:linkSubmit('/control?infraAction=save')", url(link, action));
      assertEquals("true", properties.getProperty("page.buttonSubmit"));
      assertEquals("true", properties.getProperty("page.selectSubmit"));
      assertEquals("true", properties.getProperty("page.linkSubmit"));
      assertEquals("javascript:linkSubmit('page.html')", Util.getURL("page.html", new Properties()));
    }

    @Test
    public void parametersAreEncodedInOrder() throws Exception {
      Action action=new Action("find");
      action.add("name", "O'Neil & co");
      action.add("tags", new String[] {"a", "b c"});
      action.add("day", new GregorianCalendar(2026, 2, 15).getTime());
      action.add("none", null);
      assertEquals("javascript:linkSubmit('/control?infraAction=find&name=O%27Neil%20%26%20co&tags=a,b%20c&day=15/03/2026&none=null')",
          url(link, action));
    }
}
