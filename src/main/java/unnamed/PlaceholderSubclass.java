/*
 * Declares a final subclass of Element2 that adds no members.
 */
package unnamed;

public final class PlaceholderSubclass extends Element2 {
}
