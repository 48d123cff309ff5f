/*
 * A report block showing the picture named by its source string.
 */
package infra.view.report;

public class Image extends Block {
    private String source;

    public Image(String source) {
      this.source=source;
    }

    public String getSource() {
      return source;
    }
}
