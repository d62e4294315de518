// Stands in for the outside core.data library: a small working replacement.
package core.data.record.value;

import core.data.record.field.value.FieldValue;

public class ExtendedValue extends BaseValue {
  private final FieldValue second;
  private final boolean firstFlag;
  private final boolean secondFlag;

  public ExtendedValue(FieldValue first, FieldValue second, boolean firstFlag, boolean secondFlag) {
    super(first);
    this.second = second;
    this.firstFlag = firstFlag;
    this.secondFlag = secondFlag;
  }

  public FieldValue getSecond() {
    return second;
  }

  public boolean isFirstFlag() {
    return firstFlag;
  }

  public boolean isSecondFlag() {
    return secondFlag;
  }
}
