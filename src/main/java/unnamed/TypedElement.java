/*
 * A list element of the kind that callers pick out of a mixed list.
 */
package unnamed;

public interface TypedElement extends ListElement {
}
