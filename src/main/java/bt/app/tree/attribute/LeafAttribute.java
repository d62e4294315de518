/*
 * A leaf spec that does nothing but clone itself, as the factory's copies need.
 */
package bt.app.tree.attribute;

import core.data.logging.LogManager;
import core.data.record.spec.LeafSpec;

public class LeafAttribute implements LeafSpec {

  public LeafAttribute() {
  }

  public Object clone() {
    try {
      return super.clone();
    } catch (CloneNotSupportedException e) {
      // On failure the error is only logged, and the caller gets null.
      LogManager.getInstance().getLoggerFactory().getLogger(this.getClass().getName()).error(e.toString());
    }
    return null;
  }
}
