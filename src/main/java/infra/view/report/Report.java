/*
 * The page size is fixed by the constructor, and the three regions are attached afterwards. The
 * before and after setters store each region together with its extent, so the two are always
 * replaced as a pair. Any region left unset stays null.
 */
package infra.view.report;

/**
 * A PDF report: the page size and the header (before), body and footer (after) regions.
 */
public class Report extends Block {
    private String heigth;
    private String width;
    private String beforeExtent;
    private String afterExtent;
    private Region body;
    private Region before;
    private Region after;

    public Report(String heigth, String width) {
      this.heigth=heigth;
      this.width=width;
    }

    public String getHeigth() {
      return heigth;
    }

    public String getWidth() {
      return width;
    }

    public String getBeforeExtent() {
      return beforeExtent;
    }

    public String getAfterExtent() {
      return afterExtent;
    }

    public Region getBody() {
      return body;
    }

    public void setBody(Region body) {
      this.body=body;
    }

    public Region getBefore() {
      return before;
    }

    /**
     * Overwrites both fields; passing a null region still replaces the stored extent.
     */
    public void setBefore(Region before, String beforeExtent) {
      this.before=before;
      this.beforeExtent=beforeExtent;
    }

    public Region getAfter() {
      return after;
    }

    public void setAfter(Region after, String afterExtent) {
      this.after=after;
      this.afterExtent=afterExtent;
    }
}
