/*
 * An optional spec holding nothing; its clone is what the factory's sixth copy uses.
 */
package bt.app.tree.attribute;

import core.data.logging.LogManager;
import core.data.record.spec.OptionalSpec;

public class OptionalAttribute implements OptionalSpec {

  public OptionalAttribute() {
  }

  public Object clone() {
    try {
      return super.clone();
    } catch (CloneNotSupportedException e) {
      // A cloning error is logged by class name, and null comes back.
      LogManager.getInstance().getLoggerFactory().getLogger(this.getClass().getName()).error(e.toString());
    }
    return null;
  }
}
