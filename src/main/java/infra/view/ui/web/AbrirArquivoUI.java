/*
 * Renders the component as an HTML link. When enabled, the href is the view.images.url base plus
 * '/' plus the component's URL, the link opens in a new window, and it shows the image if one is
 * set or the caption otherwise. When disabled, it points to javascript:void(0), gets class
 * disabledlink and always shows the caption. A base '/static' and URL 'doc.pdf' give href
 * '/static/doc.pdf'.
 */
package infra.view.ui.web;

import infra.config.InfraProperties;
import infra.view.AbrirArquivo;
import infra.view.Component;
import infra.view.ui.ComponentUI;
import infra.view.ui.UIManager;

public class AbrirArquivoUI extends ComponentUI {

    public Object render(UIManager uiManager, Component view) throws Exception {
      AbrirArquivo arquivo = (AbrirArquivo)view;
      uiManager.getRenderProperties();

      StringBuffer s = new StringBuffer();
      s.append("<a href=\"");
      if (arquivo.isEnabled()) {
        s.append(InfraProperties.getInstance().getProperty("view.images.url"));
        s.append("/");
        s.append(arquivo.getUrl());
        s.append("\"");
      } else {
        s.append("javascript:void(0)");
        s.append("\"");
      }
      if (arquivo.getImage()!=null && arquivo.isEnabled()) {
        s.append(" target=\"_blank\">");
        s.append("<img src=\"");
        s.append(InfraProperties.getInstance().getProperty("view.images.url"));
        s.append("/");
        s.append(arquivo.getImage().getUrl());
        s.append("\">");
      } else {
        if (arquivo.isEnabled()) {
          s.append(" target=\"_blank");
          s.append("\"");
          s.append(" class=\"link\">");
        } else {
          s.append(" class=\"disabledlink\">");
        }
        s.append(arquivo.getCaption());
      }
      s.append("</a>");
      return s.toString();
    }
}
