/*
 * Holds only the image URL, for example "calendar.gif" in Example.
 */
package infra.view;

public class Image extends View {
    private String url;

    public Image(String url) {
      this.url=url;
    }

    public String getUrl() {
      return url;
    }
}
