package infra.view.ui.web;

import infra.view.Component;
import infra.view.ui.ComponentUI;
import infra.view.ui.UIManager;

/**
 * Componente por defecto
 *
 */
public class ViewUI extends ComponentUI
{
   /**
	 * Devuelve un aviso de que no hay componente UI para la vista
	 *
	 */
   public Object render(UIManager uiManager, Component view) throws Exception
   {
      // This is the fallback when no UI component matches. It returns visible text naming the view
      // class instead of throwing.
      StringBuffer s=new StringBuffer();
      s.append("'");
      s.append(view.getClass().getName());
      s.append("' UI component not found");
      return s.toString();
   }                         
}
