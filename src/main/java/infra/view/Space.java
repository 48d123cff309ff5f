/*
 * A spacer that holds a length count, for example 3 in Example's link row.
 */
package infra.view;

public class Space extends View {
    private int length;

    public Space(int length) {
      this.length=length;
    }

    public int getLength() {
      return length;
    }
}
