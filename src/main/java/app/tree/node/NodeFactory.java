/*
 * Hands out TaggedNode specs from one shared singleton: copyPrototype clones the prototype stored
 * by setPrototype, or builds a blank node when none is set.
 */
package app.tree.node;

import core.data.node.spec.NodeSpec;
import core.data.node.spec.NodeSpecFactory;

public class NodeFactory implements NodeSpecFactory {
  private TaggedNode prototype;
  private static NodeFactory INSTANCE = new NodeFactory();

  public static NodeFactory getInstance() {
    return INSTANCE;
  }

  public NodeSpec copyPrototype() {
    if (prototype != null)
      return (TaggedNode) prototype.clone();
    return new TaggedNode();
  }

  /**
   * @param prototype the prototype to set
   */
  public void setPrototype(TaggedNode prototype) {
    this.prototype = prototype;
  }

}
