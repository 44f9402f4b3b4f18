/*
 * A value that can say whether it matches a text, such as a search query.
 */
package unnamed;

public interface Matchable {
    boolean matches(String text);
}
