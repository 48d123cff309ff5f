package infra.view.report;

import java.util.ArrayList;
import java.util.List;

public class Text extends Block {
    private String text;
    private List parameters=new ArrayList();
    private int spaces;

    /**
     * Each ? in the text takes the next parameter; PAGENUMBER gives the page number.
     */
    public Text(String text) {
      this.text=text;
    }

    public String getText() {
      return text;
    }

    public List getParameters() {
      return parameters;
    }

    public int getSpaces() {
      return spaces;
    }

    public void setSpaces(int spaces) {
      this.spaces=spaces;
    }
}
