/*
 * Lays out a Block's child views in an HTML table, rendering each child through its own
 * ComponentUI.
 */
package infra.view.ui.web;

import infra.view.Block;
import infra.view.Component;
import infra.view.View;
import infra.view.ui.ComponentUI;
import infra.view.ui.UIManager;

import java.util.Iterator;

public class BlockUI extends ComponentUI {
    public Object render(UIManager uiManager, Component view) throws Exception {
      Block block = (Block)view;
      StringBuffer s = new StringBuffer();
      s.append("<table class=\"block\">\n");
      // Alignment 1 stacks the children vertically, one row each; any other value puts them all
      // side by side in a single row. With no children, the first form emits an empty table and
      // the second emits one empty row.
      if (block.getAlignment()==1) {
        Iterator i = block.getViews().iterator();
        while (i.hasNext()) {
          View v = (View) i.next();
          s.append("<tr><td class=\"block\">");
          s.append(uiManager.getComponentUI(v).render(uiManager, v));
          s.append("</td></tr>\n");
        }
      } else {
        s.append("<tr>\n");
        Iterator i = block.getViews().iterator();
        while (i.hasNext()) {
          View v = (View) i.next();
          s.append("<td class=\"block\">");
          s.append(uiManager.getComponentUI(v).render(uiManager, v));
          s.append("</td>\n");
        }
        s.append("</tr>\n");
      }
      s.append("</table>\n");
      return s.toString();
    }
}
