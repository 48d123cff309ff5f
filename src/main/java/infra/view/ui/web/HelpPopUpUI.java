/*
 * Renders a help link that always opens in a new window, with the href built as view.images.url
 * plus '/' plus the component's URL. It shows the component's image when one is set, and otherwise
 * the caption styled with class link; there is no disabled form.
 */
package infra.view.ui.web;

import infra.config.InfraProperties;
import infra.view.Component;
import infra.view.HelpPopUp;
import infra.view.ui.ComponentUI;
import infra.view.ui.UIManager;

public class HelpPopUpUI extends ComponentUI {

    public Object render(UIManager uiManager, Component view) throws Exception {
      HelpPopUp help = (HelpPopUp)view;
      uiManager.getRenderProperties();

      StringBuffer s = new StringBuffer();
      s.append("<a href=\"");
      s.append(InfraProperties.getInstance().getProperty("view.images.url"));
      s.append("/");
      s.append(help.getUrl());
      s.append("\"");
      if (help.getImage()!=null) {
        s.append(" target=\"_blank\">");
        s.append("<img src=\"");
        s.append(InfraProperties.getInstance().getProperty("view.images.url"));
        s.append("/");
        s.append(help.getImage().getUrl());
        s.append("\">");
      } else {
        s.append(" target=\"_blank\"");
        s.append(" class=\"link\">");
        s.append(help.getCaption());
      }
      s.append("</a>");
      return s.toString();
    }
}
