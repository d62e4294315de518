// Stands in for the outside core.data library: a small working replacement.
package core.data.node.value;

import core.data.record.value.RecordValue;

public class LabeledNodeValue implements NodeValue {
  private final RecordValue left;
  private final NodeValue right;
  private final String label;

  public LabeledNodeValue(RecordValue left, NodeValue right, String label) {
    this.left = left;
    this.right = right;
    this.label = label;
  }

  public RecordValue getLeft() {
    return left;
  }

  public NodeValue getRight() {
    return right;
  }

  public String getLabel() {
    return label;
  }
}
