/*
 * A grid of cells, filled left to right with getColumns() cells per row. It also holds an optional
 * title view, a width, a list of style names and a separate list of footer views. add returns the
 * new cell so the caller can set its span, width, alignment or style in place. Example's 3-column
 * table puts "One", "Two" and a date in the first row, then a cell spanning 2 plus one more in the
 * second.
 */
package infra.view;

import java.util.ArrayList;
import java.util.List;

public class Table extends View {
    private int columns;
    /**
     * A list rather than a single string, so several style names can apply at once, as Example
     * does by adding "alternate".
     */
    private List style=new ArrayList();
    private String width;
    private View title;
    private List cells=new ArrayList();
    /**
     * Footer views are kept apart from cells and do not count toward the column layout.
     */
    private List footer=new ArrayList();

    public Table(int columns) {
      this.columns=columns;
    }

    /**
     * Adds a cell; the rows fill left to right, getColumns() columns each.
     */
    public TableCell add(View view) {
      // The new cell starts with colSpan 1 and no style, width or alignment.
      TableCell cell=new TableCell(view);
      cells.add(cell);
      // Returning the cell lets the caller chain a setter, as in add(label).setColSpan(2).
      return cell;
    }

    public int getColumns() {
      return columns;
    }

    /**
     * The style names: "small", "blank", one CSS class, and "alternate" to stripe the rows.
     */
    public List getStyle() {
      return style;
    }

    public String getWidth() {
      return width;
    }

    public void setWidth(String width) {
      this.width=width;
    }

    public View getTitle() {
      return title;
    }

    public void setTitle(View title) {
      this.title=title;
    }

    /**
     * Returns the live list in the order the cells were added. Row placement follows that order.
     */
    public List getCells() {
      return cells;
    }

    public List getFooter() {
      return footer;
    }

    /**
     * One cell: the view it wraps plus its style, column span, width and horizontal and vertical
     * alignment.
     */
    public static class TableCell {
      private View view;
      private String style;
      /**
       * Defaults to 1. Example sets 2 on its "Two columns" cell, and with one more single cell
       * that fills a 3-column row.
       */
      private int colSpan=1;
      private String width;
      private String hAlign;
      private String vAlign;

      public TableCell(View view) {
        this.view=view;
      }

      public View getView() {
        return view;
      }

      public String getStyle() {
        return style;
      }

      public void setStyle(String style) {
        this.style=style;
      }

      public int getColSpan() {
        return colSpan;
      }

      public void setColSpan(int colSpan) {
        this.colSpan=colSpan;
      }

      public String getWidth() {
        return width;
      }

      public void setWidth(String width) {
        this.width=width;
      }

      public String getHAlign() {
        return hAlign;
      }

      public void setHAlign(String hAlign) {
        this.hAlign=hAlign;
      }

      public String getVAlign() {
        return vAlign;
      }

      public void setVAlign(String vAlign) {
        this.vAlign=vAlign;
      }
    }
}
