/*
 * Something that reloads what it shows on request.
 */
package unnamed;

public interface Refreshable {
    void refresh();
}
