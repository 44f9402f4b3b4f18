/*
 * Asks a two-pane layout to show one of its panes: the end pane when endPane is set, else the
 * start pane.
 */
package unnamed;

public final class PaneEvent {
    public final boolean endPane;

    public PaneEvent(boolean endPane) {
        this.endPane = endPane;
    }
}
