// Stands in for the outside core.data library: a small working replacement.
package core.data.item.spec;

import core.data.encoding.EncodingException;
import core.data.node.value.NodeValue;
import core.data.record.BuildException;

public interface ItemSpec extends Cloneable {
  NodeValue buildNode() throws BuildException;

  int encodedLength();

  int decode(byte[] bytes, int start) throws EncodingException;

  int encode(byte[] bytes, int start) throws EncodingException;

  Object clone();
}
