/*
 * Merges bottom-sheet state requests into one callback on the next animation frame. requestState
 * keeps only the latest requested state and posts updateRunnable once while the posted flag is
 * set.
 */
package unnamed;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.lang.ref.Reference;

public final class BottomSheetUpdater {
    public final BottomSheetBehavior behavior;
    public boolean posted;
    public final UpdateRunnable updateRunnable;
    public int state;

    public BottomSheetUpdater(BottomSheetBehavior bottomSheetBehavior) {
        this.behavior = bottomSheetBehavior;
        this.updateRunnable = new UpdateRunnable(this, (byte) 5);
    }

    public final void requestState(int i) {
        BottomSheetBehavior behavior = this.behavior;
        Reference reference = (Reference) LibraryFields.read(behavior, "viewRef");
        // Requests are dropped while the behavior holds no live view reference, because there is
        // nothing to post on.
        if (reference != null && reference.get() != null) {
            this.state = i;
            // Later requests before the callback runs only overwrite state.
            if (!this.posted) {
                ((View) reference.get()).postOnAnimation(this.updateRunnable);
                this.posted = true;
            }
        }
    }
}
