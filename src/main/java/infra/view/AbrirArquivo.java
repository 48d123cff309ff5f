/*
 * Holds a URL, a caption and an image, set once in the constructor and only read afterwards.
 * Example builds one with "calendar.gif", "Open" and an image.
 */
package infra.view;

public class AbrirArquivo extends View {
    private String url;
    private String caption;
    private Image image;

    public AbrirArquivo(String url, String caption, Image image) {
      this.url=url;
      this.caption=caption;
      this.image=image;
    }

    public String getUrl() {
      return url;
    }

    public String getCaption() {
      return caption;
    }

    public Image getImage() {
      return image;
    }
}
