// Stands in for the outside core.data library: a small working replacement.
package core.data.node.spec;

import core.data.encoding.EncodingException;
import core.data.node.value.NodeValue;
import core.data.record.BuildException;

public interface NodeSpec extends Cloneable {
  NodeValue buildDescriptor() throws BuildException;

  int encodedLength();

  int decode(byte[] bytes, int start) throws EncodingException;

  int encode(byte[] bytes, int start) throws EncodingException;

  int decode(byte[] bytes) throws EncodingException;

  int encode(byte[] bytes) throws EncodingException;

  byte[] toBytes() throws EncodingException;
}
