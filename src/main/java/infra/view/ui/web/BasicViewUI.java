/*
 * Renders a BasicView by executing it with the current user, locale and render properties, then
 * delegating the resulting View to the ComponentUI that the UIManager maps to it.
 */
package infra.view.ui.web;

import infra.view.BasicView;
import infra.view.Component;
import infra.view.View;
import infra.view.ui.ComponentUI;
import infra.view.ui.UIManager;

public class BasicViewUI extends ComponentUI {
    public Object render(UIManager uiManager, Component view) throws Exception {
      View innerView=((BasicView) view).execute(uiManager.getUser(), uiManager.getLocale(), uiManager.getRenderProperties());
      return uiManager.getComponentUI(innerView).render(uiManager, innerView);
    }
}
