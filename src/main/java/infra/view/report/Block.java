/*
 * Carries the styling shared by report blocks (margin, padding, font, border, text alignment and
 * colours), which images, lists, tables, rows, text and the report itself inherit. Every field
 * starts null until its setter is called. Alignment and colours are free strings kept exactly as
 * given.
 */
package infra.view.report;

import infra.view.Component;

/**
 * A report part with the block attributes that every XSL-FO block shares.
 */
public class Block extends Component {
    private Margin margin;
    private Padding padding;
    private Font font;
    private Border border;
    /**
     * Stored as given; nothing here compares it with a set of allowed alignments.
     */
    private String textAlign;
    private String color;
    private String backgroundColor;

    public Margin getMargin() {
      return margin;
    }

    public void setMargin(Margin margin) {
      this.margin=margin;
    }

    public Padding getPadding() {
      return padding;
    }

    public void setPadding(Padding padding) {
      this.padding=padding;
    }

    public Font getFont() {
      return font;
    }

    public void setFont(Font font) {
      this.font=font;
    }

    public Border getBorder() {
      return border;
    }

    public void setBorder(Border border) {
      this.border=border;
    }

    public String getTextAlign() {
      return textAlign;
    }

    public void setTextAlign(String textAlign) {
      this.textAlign=textAlign;
    }

    public String getColor() {
      return color;
    }

    public void setColor(String color) {
      this.color=color;
    }

    public String getBackgroundColor() {
      return backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
      this.backgroundColor=backgroundColor;
    }
}
