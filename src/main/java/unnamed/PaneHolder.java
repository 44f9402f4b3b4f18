/*
 * Holds the two-pane layout of a screen while its views exist.
 */
package unnamed;

public final class PaneHolder {
    public final Object layout;

    public PaneHolder(Object layout) {
        this.layout = layout;
    }
}
