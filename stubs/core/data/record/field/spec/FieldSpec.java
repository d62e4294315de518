// Stands in for the outside core.data library: a small working replacement.
package core.data.record.field.spec;

import core.data.encoding.EncodingException;
import core.data.record.field.FieldException;

public interface FieldSpec extends Cloneable {
  Object buildValue() throws FieldException;

  int encodedLength();

  int decode(byte[] bytes, int start) throws EncodingException;

  int encode(byte[] bytes, int start) throws EncodingException;

  Object clone();
}
