/*
 * An entry of a list that ByteSwitchFunction.ARRAY_TO_LIST builds from an array.
 */
package unnamed;

public interface ListEntry {
}
