/*
 * A report table held as four live lists (column widths, header rows, footer rows and body rows),
 * each returned by reference so callers fill it directly; styling comes from Block.
 */
package infra.view.report;

import java.util.ArrayList;
import java.util.List;

public class Table extends Block {
    private List columnsWidth=new ArrayList();
    private List headerRows=new ArrayList();
    private List footerRows=new ArrayList();
    private List bodyRows=new ArrayList();

    public List getColumnsWidth() {
      return columnsWidth;
    }

    public List getHeaderRows() {
      return headerRows;
    }

    public List getFooterRows() {
      return footerRows;
    }

    public List getBodyRows() {
      return bodyRows;
    }
}
