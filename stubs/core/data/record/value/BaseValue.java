// Stands in for the outside core.data library: a small working replacement.
package core.data.record.value;

import core.data.record.field.value.FieldValue;

public class BaseValue implements RecordValue {
  private final FieldValue field;

  public BaseValue() {
    this(null);
  }

  public BaseValue(FieldValue field) {
    this.field = field;
  }

  public FieldValue getField() {
    return field;
  }
}
