// Stands in for the outside core.data library: a small working replacement.
package core.data.record.spec;

public interface GroupSpec extends Cloneable {
}
