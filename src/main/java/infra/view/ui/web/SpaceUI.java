package infra.view.ui.web;

import infra.view.Component;
import infra.view.Space;
import infra.view.ui.ComponentUI;
import infra.view.ui.UIManager;

/**
 * Componente por defecto para infra.view.Space
 *
 */
public class SpaceUI extends ComponentUI
{
   /**
	 * Renderiza el componente en HTML
	 *
	 */
   public Object render(UIManager uiManager,Component view) throws Exception	
	{ 
      Space space=(Space)view;	 
      StringBuffer s=new StringBuffer();
      
      // One &nbsp; per unit of length; a length of zero or less gives an empty string.
      for(int i=1; i<=space.getLength(); i++)
         s.append("&nbsp;");

		return s.toString();	
	}		
}
