/*
 * Renders a Select as HTML in one of two forms, chosen by whether it is enabled. When it is
 * enabled, the output is a select element whose options carry HTML-escaped values and captions
 * rendered by each caption's own component UI, plus an onChange script from Util.getURL when an
 * action is set. When it is disabled, the output is the captions of the selected options as text,
 * then one hidden input per selected value under the select's name. Both forms write into one
 * buffer, and only the enabled form sets page.setFocus in the shared render properties.
 */
package infra.view.ui.web;

import infra.view.Component;
import infra.view.Select;
import infra.view.View;
import infra.view.ui.ComponentUI;
import infra.view.ui.UIManager;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Properties;

/**
 * Componente por defecto para infra.view.Select
 *
 */
public class SelectUI extends ComponentUI
{
   /**
	 * Renderiza el componente en HTML
	 *
	 */
   public Object render(UIManager uiManager,Component view) throws Exception
   {
   	Select select=(Select)view; 
   	// Render properties are shared by the whole page render: Util.getURL and the focus flag below
   	// both write into this same object.
   	Properties properties=uiManager.getRenderProperties();
   	// Obtener el locale 
   	Locale locale = uiManager.getLocale();

      StringBuffer s=new StringBuffer();
      
      if(select.isEnabled())
      {		 
		 s.append("<select");
	     
	     if(select.isMultiSelection())
	     	s.append(" multiple");
	     	
	     s.append(" name=\"");
	     s.append(select.getName());
	     s.append("\"");	     	     
	     s.append(" size=");
	     // Rows are written as a bare number with no quotes, for example size=5.
	     s.append(select.getRows());
	     
	     // Besides returning the script text, getURL may register flags or functions in properties
	     // as a side effect.
	     if(select.getAction()!=null)
	     	s.append(" onChange=\""+Util.getURL(select,select.getAction(),uiManager.getLocale(),properties)+"\"");
	     
	     s.append(">\n");		
		
		Iterator i=select.getOptions().iterator();
		
		while(i.hasNext())
		{
			Select.Option option=(Select.Option)i.next();
            
            s.append("<option value=\"");
						
            Object value=option.getValue();
            
            // A Double is formatted for the UI locale, so 1234.5 under a German locale becomes
            // "1.234,5". Other values use toString, so a null option value throws
            // NullPointerException here.
            if(value instanceof Double)
            {            
               s.append(escapeHtml(NumberFormat.getNumberInstance(locale).format(value)));
            }
            else
            if(value instanceof Long)
               s.append(escapeHtml(value.toString()));
            else
               s.append(escapeHtml(value.toString()));
                  
            s.append("\"");
            
            if(option.isSelected())
               s.append(" selected");
            
            s.append(">");
		
			View caption=option.getCaption();
			// The caption is not escaped here, because its own UI produces the markup.
			s.append(uiManager.getComponentUI(caption).render(uiManager,caption));
			s.append("\n");
		}		
		
		s.append("</select>\n");
		properties.put("page.setFocus","true");
	}
	else
   {
      // Selected values are gathered in a first pass so that all hidden inputs come after every
      // caption.
      List values=new ArrayList();
           
		Iterator i=select.getOptions().iterator();
		
		while(i.hasNext())
		{
			Select.Option option=(Select.Option)i.next();
            
         if(option.isSelected())
         {
			   View caption=option.getCaption();
			   s.append(uiManager.getComponentUI(caption).render(uiManager,caption));
			   s.append("<br>");
            
            values.add(option.getValue());
         }               
		}		

      i=values.iterator();
  		
		while(i.hasNext())
	   {
         s.append("<input type=hidden name=\"");
		   s.append(select.getName());
	      s.append("\" value=\"");          
         // String.valueOf turns a null value into "null". There is no locale formatting here, so a
         // Double is posted as its toString form, for example "1234.5".
         s.append(escapeHtml(String.valueOf(i.next())));
         s.append("\">");                    
      }      
   }
		
	return s.toString();			
   }

   /**
    * Replaces the five HTML-special characters one by one and copies everything else unchanged, so
    * a<"b"> becomes a&lt;&quot;b&quot;&gt;.
    */
   private static String escapeHtml(String value)
   {
      StringBuffer escaped=new StringBuffer();

      for(int i=0; i<value.length(); i++)
      {
         char c=value.charAt(i);

         if(c=='&')
            escaped.append("&amp;");
         else
         if(c=='<')
            escaped.append("&lt;");
         else
         if(c=='>')
            escaped.append("&gt;");
         else
         if(c=='"')
            escaped.append("&quot;");
         else
         if(c=='\'')
            escaped.append("&#39;");
         else
            escaped.append(c);
      }

      return escaped.toString();
   }
         
}
