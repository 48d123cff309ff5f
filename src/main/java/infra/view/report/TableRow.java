/*
 * Collects a row's cells in order: add wraps each block with its column span in a TableCell, the
 * nested immutable pair that getCells exposes.
 */
package infra.view.report;

import java.util.ArrayList;
import java.util.List;

public class TableRow extends Block {
    private List cells=new ArrayList();

    public void add(Block cell, int colSpan) {
      cells.add(new TableCell(cell, colSpan));
    }

    public List getCells() {
      return cells;
    }

    public static class TableCell {
      private Block cell;
      private int colSpan;

      public TableCell(Block cell, int colSpan) {
        this.cell=cell;
        this.colSpan=colSpan;
      }

      public Block getCell() {
        return cell;
      }

      public int getColSpan() {
        return colSpan;
      }
    }
}
