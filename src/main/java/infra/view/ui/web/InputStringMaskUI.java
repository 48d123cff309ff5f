/*
 * Renders a text input whose keystrokes are reshaped in the browser by a mask pattern. When
 * enabled it builds two JavaScript functions, maskEvent as the key handler and mask as the
 * formatter, stores them under page.function keys in the render properties so the page renderer
 * writes them into its head script, and wires the input's onKeyPress to maskEvent with the mask
 * text. When disabled it shows the escaped value with a hidden field instead and registers no
 * scripts.
 */
package infra.view.ui.web;

import infra.view.Component;
import infra.view.InputStringMask;
import infra.view.ui.ComponentUI;
import infra.view.ui.UIManager;

import java.util.Properties;

public class InputStringMaskUI extends ComponentUI
{
   @Override
   public Object render(UIManager uiManager, Component view) throws Exception
   {
      InputStringMask input = (InputStringMask)view;
      Properties properties = uiManager.getRenderProperties();
      StringBuffer s = new StringBuffer();
      StringBuffer script = new StringBuffer();
      StringBuffer maskScript = new StringBuffer();

      if (input.isEnabled())
      {
         // mask walks the typed text and the mask together: '#' mask positions take the typed
         // character, other mask characters are inserted as literals before the typed character,
         // and an empty charAt past the mask's end lets further characters through. With mask
         // ##/## and text 123, 1 and 2 fill the two # slots, then '/' does not match 3, so "/3" is
         // added and the mask index skips ahead, giving 12/3; typing 4 then gives 12/34.
         maskScript.append("function mask(_mask, val) {");
         maskScript.append("\n");
         maskScript.append("var i, mki;");
         maskScript.append("\n");
         maskScript.append("var aux=\"");
         maskScript.append("\"");
         maskScript.append("\n");
         maskScript.append("for(i=mki=0; i<val.length; i++, mki++) {");
         maskScript.append("\n");
         maskScript.append("if(_mask.charAt(mki)=='' || _mask.charAt(mki)=='#' || _mask.charAt(i)==val.charAt(i)) {");
         maskScript.append("\n");
         maskScript.append("aux+=val.charAt(i);");
         maskScript.append("\n");
         maskScript.append("} else {");
         maskScript.append("\n");
         maskScript.append("aux+=_mask.charAt(mki)+val.charAt(i);");
         maskScript.append("\n");
         maskScript.append("mki++;");
         maskScript.append("\n");
         maskScript.append("}");
         maskScript.append("}");
         maskScript.append("\n");
         maskScript.append("return aux;");
         maskScript.append("\n");
         maskScript.append("}");

         // maskEvent reads the key code from event.which or event.keyCode; codes 13 (Enter) and 0
         // return true so the browser handles them, and once the field is as long as the mask
         // every other key is refused. Only digits pass: the digit is appended to the end of the
         // current value, reformatted by mask, written back to the field, and false is returned so
         // the browser does not insert the key a second time.
         script.append("function maskEvent(field, _mask, event)");
         script.append("\n");
         script.append("{");
         script.append("\n");
         script.append("var key ='';");
         script.append("\n");
         script.append("var aux='';");
         script.append("\n");
         script.append("var len=0;");
         script.append("\n");
         script.append("var i=0;");
         script.append("\n");
         script.append("var strCheck = '0123456789';");
         script.append("\n");
         script.append("var rcode = (window.Event) ? event.which : event.keyCode;");
         script.append("\n");
         script.append("if(rcode == 13 || rcode == 0 || field.value.length == _mask.length) {");
         script.append("\n");
         script.append("key=String.fromCharCode(rcode);");
         script.append("\n");
         script.append("if(rcode!=13 && rcode!=0)");
         script.append("\n");
         script.append("return false;");
         script.append("\n");
         script.append("return true;");
         script.append("\n");
         script.append("}");
         script.append("\n");
         script.append("key=String.fromCharCode(rcode);");
         script.append("\n");
         script.append("if(strCheck.indexOf(key)==-1)");
         script.append("\n");
         script.append("return false;");
         script.append("\n");
         script.append("aux=field.value+key;");
         script.append("\n");
         script.append("aux=mask(_mask,aux);");
         script.append("\n");
         script.append("field.value=aux;");
         script.append("\n");
         script.append("return false;");
         script.append("\n");
         script.append("}");

         s.append("<input type=text name=\"");
         s.append(input.getName());
         s.append("\"");
         if (input.getValue() != null)
         {
            s.append(" value=\"");
            s.append(htmlEscape(input.getValue()));
            s.append("\"");
         }
         if (input.getSize() > 0)
         {
            s.append(" size=\"");
            s.append(input.getSize());
            s.append("\"");

            // The browser enforces maxlength on its own, alongside maskEvent's check against the
            // mask length.
            s.append(" maxlength=\"");
            s.append(input.getSize());
            s.append("\"");
         }
         // Without a mask no key handler is attached and the box acts as a plain text field,
         // though both scripts are still registered below.
         if (input.getMask() != null)
         {
            s.append(" onKeyPress=\"javascript:return maskEvent(this,");
            s.append("'" + input.getMask() + "'");
            s.append(",");
            s.append("event);");
            s.append("\"");
         }
         s.append(">");

         // Fixed keys mean several masked inputs on one page overwrite each other's entries with
         // identical text, leaving one copy of each function in the head.
         properties.put("page.function.maskEvent", script.toString());
         properties.put("page.function.mask", maskScript.toString());
         properties.put("page.setFocus", "true");
      }
      else
      {
         // The disabled branch adds no scripts; the hidden field keeps the value in the submitted
         // form.
         if (input.isVisible() && input.getValue() != null)
            s.append(htmlEscape(input.getValue()));

         s.append("<input type=hidden name=\"");
         s.append(input.getName());
         s.append("\"");
         if (input.getValue() != null)
         {
            s.append(" value=\"");
            s.append(htmlEscape(input.getValue()));
            s.append("\"");
         }
         s.append(">");
      }
      return s.toString();
   }

   /**
    * Swaps the five HTML-special characters for entities so the value cannot end the quoted
    * attribute or open a tag, e.g. <b> becomes &lt;b&gt;; callers test for null first since
    * String.valueOf(null) would give the text "null".
    */
   private static String htmlEscape(Object value)
   {
      String text = String.valueOf(value);
      StringBuilder b = new StringBuilder(text.length());
      for (int i = 0; i < text.length(); i++)
      {
         char c = text.charAt(i);
         switch (c)
         {
            case '&': b.append("&amp;"); break;
            case '<': b.append("&lt;"); break;
            case '>': b.append("&gt;"); break;
            case '"': b.append("&quot;"); break;
            case '\'': b.append("&#39;"); break;
            default: b.append(c);
         }
      }
      return b.toString();
   }
}
