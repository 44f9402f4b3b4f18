/*
 * Holds a screen's UI state flow.
 */
package unnamed;

public final class UiStateHolder {
    public final UiStateFlow flow = new UiStateFlow(null);
}
