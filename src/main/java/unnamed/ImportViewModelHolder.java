/*
 * State of the account import screen: the context its messages come from and the current
 * ViewState, replaced by compare-and-set.
 */
package unnamed;

import android.content.Context;

public final class ImportViewModelHolder {
    public final Context context;
    public final DispatcherRef ref = new DispatcherRef(new ViewState(false, null, null, null, null));
    /** The screen's UI state, collected by the fragments that show it. */
    public final UiStateHolder uiState = new UiStateHolder();

    public ImportViewModelHolder(Context context) {
        this.context = context;
    }
}
