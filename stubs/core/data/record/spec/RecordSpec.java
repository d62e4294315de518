// Stands in for the outside core.data library: a small working replacement.
package core.data.record.spec;

import core.data.encoding.EncodingException;
import core.data.record.BuildException;
import core.data.record.value.RecordValue;

public interface RecordSpec extends Cloneable {
  RecordValue buildNode() throws BuildException;

  int encodedLength();

  int decode(byte[] bytes, int start) throws EncodingException;

  int encode(byte[] bytes, int start) throws EncodingException;

  int decode(byte[] bytes) throws EncodingException;

  int encode(byte[] bytes) throws EncodingException;

  byte[] toBytes() throws EncodingException;

  Object clone();
}
