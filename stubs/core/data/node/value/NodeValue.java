// Stands in for the outside core.data library: a small working replacement.
package core.data.node.value;

public interface NodeValue {
}
