/*
 * A preferences store whose contents are published as a state flow: data holds the current
 * AccountResult, null until the store has been read.
 */
package unnamed;

public final class PreferenceStore {
    public final UiStateFlow data = new UiStateFlow(null);
}
