/*
 * Renders an Image as an img tag whose src is view.images.url plus '/' plus the image URL. It adds
 * a title tooltip from the locale-specific note when one exists, and sets border=0.
 */
package infra.view.ui.web;

import infra.config.InfraProperties;
import infra.view.Component;
import infra.view.Image;
import infra.view.ui.ComponentUI;
import infra.view.ui.UIManager;

public class ImageUI extends ComponentUI {

    public Object render(UIManager uiManager, Component view) throws Exception {
      Image image = (Image)view;
      StringBuffer s = new StringBuffer();
      s.append("<img src=\"");
      s.append(InfraProperties.getInstance().getProperty("view.images.url"));
      s.append("/");
      s.append(image.getUrl());
      s.append("\"");
      String note=image.getNote(uiManager.getLocale());
      if (note!=null) {
        s.append(" title=\"");
        s.append(note);
        s.append("\"");
      }
      s.append(" border=0>");
      return s.toString();
    }
}
