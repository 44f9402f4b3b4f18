/*
 * An element of a mixed list; only some of them are TypedElements.
 */
package unnamed;

public interface ListElement {
}
