/*
 * A selection input: a name, the number of visible rows, a multi-selection flag, an optional
 * action and its options in the order they were added. With multiSelection false, Example's Select
 * lists red, green and blue and preselects green.
 */
package infra.view;

import infra.control.Action;

import java.util.ArrayList;
import java.util.List;

public class Select extends View {
    private String name;
    private int rows;
    private boolean multiSelection;
    private Action action;
    /**
     * The options stay in insertion order, which is the order add was called in.
     */
    private List options=new ArrayList();

    public Select(String name, int rows, boolean multiSelection, Action action) {
      this.name=name;
      this.rows=rows;
      this.multiSelection=multiSelection;
      this.action=action;
    }

    /**
     * Each add wraps its three arguments in a new Option. Nothing here checks how many options are
     * marked selected.
     */
    public void add(Object value, View caption, boolean selected) {
      options.add(new Option(value, caption, selected));
    }

    public String getName() {
      return name;
    }

    public int getRows() {
      return rows;
    }

    public boolean isMultiSelection() {
      return multiSelection;
    }

    public Action getAction() {
      return action;
    }

    public List getOptions() {
      return options;
    }

    /**
     * One option: the value it stands for, the view shown for it and whether it starts selected.
     */
    public static class Option {
      /**
       * The value is any Object. When the form is submitted, FormParameterParser delivers the
       * choice back as a String, or as a String[] for several choices.
       */
      private Object value;
      private View caption;
      private boolean selected;

      public Option(Object value, View caption, boolean selected) {
        this.value=value;
        this.caption=caption;
        this.selected=selected;
      }

      public Object getValue() {
        return value;
      }

      public View getCaption() {
        return caption;
      }

      public boolean isSelected() {
        return selected;
      }
    }
}
