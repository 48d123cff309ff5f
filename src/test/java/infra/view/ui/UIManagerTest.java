/*
 * Checks the superclass fallback of getComponentUI against the servlet's own view format table.
 */
package infra.view.ui;

import static org.junit.Assert.assertEquals;

import infra.control.web.ControlServlet;
import infra.view.Component;
import infra.view.Label;
import infra.view.ui.web.LabelUI;

import java.util.Locale;

import org.junit.Test;

public class UIManagerTest {
    static class Unmapped extends Component {
    }

    @Test
    public void findsTheNearestMappedClass() throws Exception {
      UIManager ui=new UIManager(new ControlServlet().getViewFormatProperties(), null, Locale.US);
      // An anonymous Label subclass has no entry of its own, so the walk reaches Label and yields
      // LabelUI.
      assertEquals(LabelUI.class, ui.getComponentUI(new Label("x") {}).getClass());
      Component unmapped=new Unmapped();
      // A class with no mapping of its own still gets a UI, and that UI renders this not-found
      // message with the class's binary name.
      assertEquals("'infra.view.ui.UIManagerTest$Unmapped' UI component not found", ui.getComponentUI(unmapped).render(ui, unmapped));
    }
}
