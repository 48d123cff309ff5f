/*
 * Renders a Table as an HTML table with four parts: a class picked from its style list, an
 * optional title row, body rows, and an optional footer row. The title and footer span all
 * columns. Body cells flow into rows by adding up their colspans until the table's column count is
 * reached. Every nested view (title, cell content and footer items) is rendered through the
 * UIManager's component UI for that view. When the table has the "alternate" style, rows get
 * line1/line2 classes that swap at each row end and restart at subtitle rows.
 */
package infra.view.ui.web;

import infra.view.Component;
import infra.view.Table;
import infra.view.View;
import infra.view.ui.ComponentUI;
import infra.view.ui.UIManager;

import java.util.Iterator;
import java.util.List;

/**
 * Componente por defecto para infra.view.Table
 *
 */
public class TableUI extends ComponentUI
{
   /**
	 * Renderiza el componente en HTML
	 *
	 */
   public Object render(UIManager uiManager,Component view) throws Exception
	{ 
      Table table=(Table)view;		
		StringBuffer s=new StringBuffer();
		
		s.append("<table");
		
		List styles=table.getStyle();
		boolean alternateStyle=styles.contains("alternate");
		
		// "alternate" is removed before the class is chosen, so it never becomes a class name; for
		// example ["alternate","grid"] gives class="grid". The removal acts on the list that
		// getStyle returned.
		styles.remove("alternate");

		// Class choice: an empty list gives "normal", "small" wins over all else, and "blank"
		// gives no class. Otherwise a single style is used by name, and two or more styles give no
		// class attribute.
		if(styles.isEmpty())
			s.append(" class=\"normal\"");
		else
		if(styles.contains("small"))
			s.append(" class=\"small\"");
		else
		if(styles.contains("blank"))
			s.append("");
		else
		if(styles.size()==1)
			s.append(" class=\""+styles.get(0)+"\"");
		
		if(table.getWidth()!=null)
		{
			s.append(" width=\"");
			s.append(table.getWidth());
			s.append("\"");			
		}
			
		s.append(">\n");

		// TÍTULO DE LA TABLA
		
		if(table.getTitle()!=null)
		{			
			s.append("<tr>\n");
			s.append("<td");
			
			// The "blank" style suppresses the title, cell and footer classes alike.
			if(!styles.contains("blank"))
				s.append(" class=\"title\"");
				
			s.append(" colspan=\"");
			s.append(Integer.toString(table.getColumns()));
			s.append("\">");
			s.append(uiManager.getComponentUI(table.getTitle()).render(uiManager,table.getTitle()));
			s.append("</td>\n");
			s.append("</tr>\n");
		}

		
		int currentCol=0;
		int currentRow=0;
		boolean alternate=false;
		
		Iterator i=table.getCells().iterator();
		
		while(i.hasNext())
		{
			Table.TableCell cell=(Table.TableCell)i.next();
			
			if(currentCol==0)
			{
				s.append("<tr");
				
				// alternate starts false and flips at each row end, so rows go line2, line1,
				// line2. A row whose first cell has style "subtitle" forces line1, so the next row
				// after it is line2.
				if(alternateStyle)
				{
					if("subtitle".equals(cell.getStyle()))
						alternate=true;
					
					s.append(" class=\"");
					s.append(alternate? "line1":"line2");
					s.append("\"");
				}
				
				s.append(">\n");								
			}
													
			s.append("<td");		
			
			String style=cell.getStyle();			
			int colSpan=cell.getColSpan();
			String width=cell.getWidth();
			String hAlign=cell.getHAlign();
			String vAlign=cell.getVAlign();
			
			if(style!=null && !styles.contains("blank"))
			{
				s.append(" class=\"");
				s.append(style);
				s.append("\"");
			}			
			
			if(colSpan>1)
			{
				s.append(" colspan=\"");
				s.append(colSpan);
				s.append("\"");
			}
			
			if(width!=null)
			{
				s.append(" width=\"");
				s.append(width);
				s.append("\"");
			}
			
			if(hAlign!=null)
			{
				s.append(" align=\"");
				s.append(hAlign);
				s.append("\"");
			}
			
			if(vAlign!=null)
			{
				s.append(" valign=\"");
				s.append(vAlign);
				s.append("\"");
			}
			
			s.append(">");
			
			s.append(uiManager.getComponentUI(cell.getView()).render(uiManager,cell.getView()));
			s.append("</td>\n");
			
			// A row closes once the summed spans reach or pass the column count. With 3 columns
			// and spans 2 and 2, the row closes at 4, and the extra cell is not moved to a new
			// row. If the cells run out mid-row, the loop ends without appending </tr>.
			currentCol+=colSpan;
			
			if(currentCol>=table.getColumns())
			{
				s.append("</tr>\n");
				currentCol=0;
				currentRow++;
				alternate=!alternate;
			}			
		}
		
		// PIE DE LA TABLA
		
		if(!table.getFooter().isEmpty())
		{			
			s.append("<tr>\n");
			s.append("<td");
			
			if(!styles.contains("blank"))
				s.append(" class=\"footer\"");
				
			s.append(" colspan=\"");
			s.append(Integer.toString(table.getColumns()));
			s.append("\">");
			
			Iterator footerIterator=table.getFooter().iterator();
			
			while(footerIterator.hasNext())
			{
				View v=(View)footerIterator.next();
				s.append(uiManager.getComponentUI(v).render(uiManager,v));
				// Each footer view is followed by two non-breaking spaces, including the last one.
				s.append("&nbsp;&nbsp;");
			}
			
			s.append("</td>\n");
			s.append("</tr>\n");
		}
	
		s.append("</table>\n");		
	
		return s.toString();			
	}
      
}
