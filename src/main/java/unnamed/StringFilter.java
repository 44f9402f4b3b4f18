/*
 * Declares a string test that answers both acceptance and rejection.
 */
package unnamed;

public interface StringFilter {
    boolean accepts(final String value);

    boolean rejects(final String value);
}
