/*
 * Copies every servlet request parameter into the action. A single value is stored as a String,
 * several values as the String[] itself, and a parameter with no values as "". Example.save relies
 * on this split to join multi-valued fields.
 */
package infra.control.web;

import infra.control.Action;

import java.util.Enumeration;

import javax.servlet.http.HttpServletRequest;

public class FormParameterParser implements ParameterParser {
    public void parse(HttpServletRequest request, Action action) throws Exception {
      Enumeration e=request.getParameterNames();
      while (e.hasMoreElements()) {
        String key=(String) e.nextElement();
        String[] values=request.getParameterValues(key);
        // getParameterValues gives null for a name with no values, and "" is stored so the key
        // still appears in the action.
        if (values==null) {
          action.add(key, "");
        } else {
          if (values.length==1) {
            action.add(key, values[0]);
          } else {
            action.add(key, values);
          }
        }
      }
    }
}
