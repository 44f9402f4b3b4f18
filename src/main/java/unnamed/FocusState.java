/*
 * The focus state a camera device reports.
 */
package unnamed;

public interface FocusState {
}
