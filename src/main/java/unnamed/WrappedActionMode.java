/*
 * A support action mode shown to framework callbacks as a platform ActionMode; mode is the one it
 * wraps.
 */
package unnamed;

import android.content.Context;

import androidx.appcompat.view.SupportActionModeWrapper;

public final class WrappedActionMode extends SupportActionModeWrapper {
    public final SupportActionMode mode;

    public WrappedActionMode(Context context, SupportActionMode mode) {
        super(context, mode);
        this.mode = mode;
    }
}
