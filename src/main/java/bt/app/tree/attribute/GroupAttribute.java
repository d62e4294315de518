/*
 * A group spec whose only behaviour is cloning itself; AttributeFactory hands out copies of it.
 */
package bt.app.tree.attribute;

import core.data.logging.LogManager;
import core.data.record.spec.GroupSpec;

public class GroupAttribute implements GroupSpec {

  public GroupAttribute() {
  }

  public Object clone() {
    try {
      return super.clone();
    } catch (CloneNotSupportedException e) {
      // A failed clone is logged under the class name, and null is returned instead of an
      // exception.
      LogManager.getInstance().getLoggerFactory().getLogger(this.getClass().getName()).error(e.toString());
    }
    return null;
  }
}
