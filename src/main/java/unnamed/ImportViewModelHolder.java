/*
 * State of the account import screen: the context its messages come from and the current
 * ViewState, replaced by compare-and-set.
 */
package unnamed;

import android.content.Context;

public final class ImportViewModelHolder {
    public final Context context;
    public final DispatcherRef ref = new DispatcherRef(new ViewState(false, null, null, null, null));

    public ImportViewModelHolder(Context context) {
        this.context = context;
    }
}
