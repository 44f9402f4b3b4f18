/*
 * Something with an element name.
 */
package unnamed;

public interface Named {
    String getName();
}
