/*
 * Holds everything needed to write one response and renders it. render builds a UIManager from the
 * view format properties, user and locale, and stores the action under "lastAction" in its render
 * properties. It then asks the UIManager for the component's UI and renders to the output stream,
 * or to the writer when no stream is set. All setters must be called before render, and the
 * content type depends only on the component's class.
 */
package infra.control;

import infra.security.User;
import infra.view.Component;
import infra.view.report.Report;
import infra.view.ui.ComponentUI;
import infra.view.ui.UIManager;

import java.io.OutputStream;
import java.io.Writer;
import java.util.Locale;
import java.util.Properties;

public class RenderManager {
    private ControlContext controlContext;
    private ControlSession controlSession;
    private User user;
    private Locale locale;
    private Action action;
    private Properties viewFormatProperties;
    private Component responseComponent;
    private OutputStream responseOutput;
    private Writer responseWriter;

    /**
     * A Report gets application/pdf. Any other component, or none, gets text/html.
     */
    public String getResponseContentType() {
      if (responseComponent instanceof Report) {
        return "application/pdf";
      }
      return "text/html";
    }

    public void render() throws Exception {
      UIManager uiManager=new UIManager(viewFormatProperties, user, locale);
      // The action is stored before rendering begins, so render-time code such as
      // BasicView.execute, which receives the render properties, can read it.
      uiManager.getRenderProperties().put("lastAction", action);
      ComponentUI componentUI=uiManager.getComponentUI(responseComponent);
      // When both are set, the output stream wins. When neither is set, the null writer is passed
      // on.
      if (responseOutput!=null) {
        componentUI.render(uiManager, responseComponent, responseOutput);
      } else {
        componentUI.render(uiManager, responseComponent, responseWriter);
      }
    }

    public void setControlContext(ControlContext controlContext) {
      this.controlContext=controlContext;
    }

    public void setControlSession(ControlSession controlSession) {
      this.controlSession=controlSession;
    }

    public void setUser(User user) {
      this.user=user;
    }

    public void setLocale(Locale locale) {
      this.locale=locale;
    }

    public void setAction(Action action) {
      this.action=action;
    }

    public void setViewFormatProperties(Properties viewFormatProperties) {
      this.viewFormatProperties=viewFormatProperties;
    }

    public void setResponseComponent(Component responseComponent) {
      this.responseComponent=responseComponent;
    }

    public void setResponseOutput(OutputStream responseOutput) {
      this.responseOutput=responseOutput;
    }

    public void setResponseWriter(Writer responseWriter) {
      this.responseWriter=responseWriter;
    }
}
