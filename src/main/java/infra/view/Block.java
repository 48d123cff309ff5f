package infra.view;

import java.util.ArrayList;
import java.util.List;

public class Block extends View {
    private int alignment;
    private List views=new ArrayList();

    /**
     * An alignment of 1 stacks the views; any other sets them side by side.
     */
    public Block(int alignment) {
      this.alignment=alignment;
    }

    public void add(View view) {
      views.add(view);
    }

    public List getViews() {
      return views;
    }

    public int getAlignment() {
      return alignment;
    }
}
