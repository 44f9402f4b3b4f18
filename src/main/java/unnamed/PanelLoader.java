/*
 * What loads a PagedPanel's content again when asked.
 */
package unnamed;

public interface PanelLoader {
    void refresh();
}
