/*
 * Builds the javascript: URLs that trigger actions on the client, together with any script those
 * URLs need. getURL picks the form of the URL from the action type. Query parameters come from
 * getParameters, which formats each value with formatParameter and percent-encodes names and
 * values with encodeURLComponent. Confirmation texts and popup return values pass through
 * escapeJavaScript. As side effects, getURL writes page.function.* script bodies and page.*Submit
 * flags into the caller's render properties. Type 5 reads a "lastAction" entry from those same
 * properties, so that entry must be stored before rendering.
 */
package infra.view.ui.web;

import infra.config.InfraProperties;
import infra.control.Action;
import infra.view.Button;
import infra.view.Link;
import infra.view.Select;
import infra.view.View;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

/* 
	CLASE: Util
	
	DESCRIPCIÓN:
		Rutinas de utilidad para los UIComponents.
*/ 	

class Util
{
	// formatParameter
	///////////////////////////////////////////////////////////////////
	//
	// En función del tipo del parámetro devolver la cadena apropiada
	//
	
	private static String formatParameter(Object value)
	{
		StringBuffer valueString=new StringBuffer();
		
		if(value!=null)
		{
		    // String arrays are joined with commas, so {"a","b"} gives "a,b" and an empty array
		    // gives "".
		    if(value instanceof String[])
            {
               String[] v=(String[])value;
                
               if(v.length>0)
               {
                  valueString.append(v[0]);
                
                  for(int vi=1; vi<=v.length-1; vi++)
                  {
                     valueString.append(",");
                     valueString.append(v[vi]);
                  }
               }    
            }
            else
            if(value instanceof Date)
            {
            	// Dates always use day/month/year whatever the locale, for example 05/03/2024. A
            	// null value becomes the text "null".
            	valueString.append(new SimpleDateFormat("dd/MM/yyyy").format((Date)value));
            }
            else
				   valueString.append(value.toString());
		}
        else
            valueString.append("null");
						
		return valueString.toString();		
	}
	
	
	// getParameters
	///////////////////////////////////////////////////////////////////
	//
	// Generar la cadena de parámetros de una acción.
	//
	
	private static String getParameters(Action action)
	{
		StringBuffer parameters=new StringBuffer();
		Iterator i=action.getParameters().keySet().iterator();
		
		while(i.hasNext())
		{
			String name=(String)i.next();
			// Each pair starts with "&" so it can follow "?infraAction=name" directly. Pairs come
			// out in the iteration order of the map's key set.
			parameters.append("&");
			parameters.append(encodeURLComponent(name));
			parameters.append("=");
            parameters.append(encodeURLComponent(formatParameter(action.getObject(name))));
		}
		
		return parameters.toString();		
	}
	
	
	// encodeURLComponent
	///////////////////////////////////////////////////////////////////
	//
	// Codificar con %XX los caracteres ASCII reservados de un parámetro.
	//
	
	private static String encodeURLComponent(String value)
	{
		StringBuffer encoded=new StringBuffer();
		
		for(int i=0; i<value.length(); i++)
		{
			char c=value.charAt(i);
			
			// Characters at or above 128 are kept as-is, as are letters, digits and -_.~,/:.
			// Everything else becomes %XX from its code, so a space becomes %20, '&' becomes %26
			// and '=' becomes %3D. Two hex digits suffice because only codes below 128 reach this
			// branch.
			if(c>=128 || (c>='a' && c<='z') || (c>='A' && c<='Z') || (c>='0' && c<='9') || "-_.~,/:".indexOf(c)>=0)
				encoded.append(c);
			else
			{
				encoded.append('%');
				encoded.append(Character.toUpperCase(Character.forDigit((c>>4)&0xF,16)));
				encoded.append(Character.toUpperCase(Character.forDigit(c&0xF,16)));
			}
		}
		
		return encoded.toString();
	}
	
	
	// escapeJavaScript
	///////////////////////////////////////////////////////////////////
	//
	// Escapar una cadena para incluirla en un literal JavaScript.
	//
	
	private static String escapeJavaScript(String value)
	{
		StringBuffer escaped=new StringBuffer();
		
		for(int i=0; i<value.length(); i++)
		{
			char c=value.charAt(i);
			
			if(c=='\\')
				escaped.append("\\\\");
			else
			if(c=='\'')
				escaped.append("\\'");
			else
			if(c=='"')
				escaped.append("\\\"");
			else
			if(c=='\n')
				escaped.append("\\n");
			else
			if(c=='\r')
				escaped.append("\\r");
			else
			if(c<0x20 || c=='<' || c=='>' || c=='&' || c=='\u2028' || c=='\u2029')
			{
				String hex=Integer.toHexString(c);
				escaped.append("\\u");
				for(int p=hex.length(); p<4; p++)
					escaped.append('0');
				escaped.append(hex);
			}
			else
				escaped.append(c);
		}
		
		return escaped.toString();
	}
	
	
	// getURL
	///////////////////////////////////////////////////////////////////
	//
	// Devuelve las acciones que ejecuta el cliente para realizar una acción.
	//
	
	public static String getURL(View view,Action action,Locale locale,Properties renderProperties) throws Exception
	{
		StringBuffer s=new StringBuffer();
		
		// Type 1 goes back in browser history. Type 4 closes the window. Type 5 replays the last
		// action. Any other type submits this action.
		if(action.getType()==1)
			s.append("javascript:history.back()");
		else
		if(action.getType()==2)
		{			
			StringBuffer openPopupName=new StringBuffer();
			
			openPopupName.append("openPopup");
				
			StringBuffer script=new StringBuffer();			
		
			// The popup function always has the same name, so repeated popup links overwrite one
			// page.function.openPopup entry instead of adding copies. The window is 480x300,
			// centred on the screen.
			script.append( "function "+openPopupName.toString()+"(url)\n");
			script.append( "{\n");			
			script.append( "   var width=480;\n");
			script.append( "   var height=300;\n");
			script.append( "   var left=(screen.width/2)-(width/2);\n");
			script.append( "   var top=(screen.height/2)-(height/2);\n");
            script.append( "   var w=window.open(url,'openPopup','scrollbars=yes,left='+left+',top='+top+',width='+width+',height='+height);\n");
            script.append( "   w.focus();\n");			
			script.append( "}\n");
            
            renderProperties.put("page.function."+openPopupName.toString(),script.toString());
			
			String confirmation=action.getConfirmation(locale);
			
			s.append("javascript:");
			
			// Wrapping the call in if(confirm(...)) means cancelling the dialog skips the call
			// entirely.
			if(confirmation!=null)
			{	
				s.append("if(confirm('");
				s.append(escapeJavaScript(confirmation));
				s.append("')) ");	
			}
			
			s.append(openPopupName.toString());
			s.append("('");
			s.append(InfraProperties.getInstance().getProperty("control.servlet.url"));
			s.append("?infraAction=");
			// The action name is appended without encoding. Only the parameters go through
			// encodeURLComponent.
			s.append(action.getName());
			s.append(getParameters(action));		
			s.append("')");
		}
		else
		if(action.getType()==3)
		{
			StringBuffer script=new StringBuffer();

			// Each action gets its own returnAction<name> function. It copies each parameter into
			// the opener form field of the same name and then closes the popup. Field names are
			// written as-is, and only the values are escaped.
			script.append("function returnAction"+action.getName()+"()\n");
			script.append("{\n");
			
			Map parameters=action.getParameters();
			Iterator i=parameters.keySet().iterator();
			
			while(i.hasNext())
			{
				String name=(String)i.next();
				
				script.append("   window.opener.document.form.");
				script.append(name);
				script.append(".value='");
				
				script.append(escapeJavaScript(formatParameter(parameters.get(name))));
				script.append("';\n");
			}
			
            script.append("   self.close();\n");
			script.append("}\n");
						
			renderProperties.put("page.function.returnAction"+action.getName(),script.toString());
			s.append("javascript:returnAction");
			s.append(action.getName());
			s.append("()");
		}	
		else
		if(action.getType()==4)
		{
			s.append("javascript:self.close()");
		}
		else
		if(action.getType()==5)
		{
			// The action passed in is replaced by the one stored under "lastAction". If none is
			// stored, the link does nothing.
			action=(Action)renderProperties.get("lastAction");
			
			if(action==null)
				s.append("javascript:void(0)");
			else
			{ 
			   String confirmation=action.getConfirmation(locale);
			
			   s.append("javascript:");
			
			   if(confirmation!=null)
			   {	
				   s.append("if(confirm('");
				   s.append(escapeJavaScript(confirmation));
				   s.append("')) ");	
			   }
                          
               // The submit function depends on the kind of view, and its page flag is set as
               // well. For any other view no function name is written, so the URL follows
               // "javascript:" directly.
               if(view instanceof Button)
               {
                   s.append("buttonSubmit('");
                   renderProperties.put("page.buttonSubmit","true");				  
               }
               else
               if(view instanceof Link)
               {
                   s.append("linkSubmit('");
				  renderProperties.put("page.linkSubmit","true");				  
               }
               else
               if(view instanceof Select)
               {
                   s.append("selectSubmit('");
                   renderProperties.put("page.selectSubmit","true");                  
               }
               
    			s.append(InfraProperties.getInstance().getProperty("control.servlet.url"));
			   s.append("?infraAction=");
			   s.append(action.getName());
			   s.append(getParameters(action));
			   s.append("')");
            }
		}
		else
		{
			String confirmation=action.getConfirmation(locale);
			
			s.append("javascript:");
			
			if(confirmation!=null)
			{	
				s.append("if(confirm('");
				s.append(escapeJavaScript(confirmation));
				s.append("')) ");	
			}
			
			if(view instanceof Button)
			{
			    s.append("buttonSubmit('");
			    renderProperties.put("page.buttonSubmit","true");				  
			}
            else
			if(view instanceof Link)
			{
			    s.append("linkSubmit('");
					  renderProperties.put("page.linkSubmit","true");				  
			}
            else
			if(view instanceof Select)
			{
			    s.append("selectSubmit('");
	               renderProperties.put("page.selectSubmit","true");                  
			}
			
			s.append(InfraProperties.getInstance().getProperty("control.servlet.url"));
			s.append("?infraAction=");
			s.append(action.getName());
			s.append(getParameters(action));
			s.append("')");
		}
		
		return s.toString();		
	}
	
   /**
    * Wraps a ready-made URL in linkSubmit without encoding or escaping it, and sets the same flag
    * as the Link case above.
    */
   public static String getURL(String url,Properties renderProperties)
   {
	   StringBuffer s=new StringBuffer();
       s.append("javascript:");
       s.append("linkSubmit('");
       s.append(url);
       s.append("')");	  
	   renderProperties.put("page.linkSubmit","true");				  

       return s.toString();
   }					
}
