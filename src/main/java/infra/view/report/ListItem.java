/*
 * Pairs a label block with a body block for one list entry; both are fixed at construction.
 */
package infra.view.report;

import infra.view.Component;

public class ListItem extends Component {
    private Block label;
    private Block body;

    public ListItem(Block label, Block body) {
      this.label=label;
      this.body=body;
    }

    public Block getLabel() {
      return label;
    }

    public Block getBody() {
      return body;
    }
}
