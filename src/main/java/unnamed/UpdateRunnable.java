/*
 * The frame callback that BottomSheetUpdater posts (mode 5, the only mode its callers pass). It
 * clears the updater's posted flag, then keeps the behavior's drag helper settling toward the
 * latest requested state, asking for another frame while the sheet still moves; once the helper
 * is done, a sheet still marked as settling is moved to that state.
 */
package unnamed;

import androidx.customview.widget.ViewDragHelper;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class UpdateRunnable implements Runnable {
    public final BottomSheetUpdater updater;
    public final byte mode;

    public UpdateRunnable(BottomSheetUpdater updater, byte mode) {
        this.updater = updater;
        this.mode = mode;
    }

    @Override
    public final void run() {
        BottomSheetUpdater updater = this.updater;
        updater.posted = false;
        BottomSheetBehavior behavior = updater.behavior;
        ViewDragHelper dragHelper = (ViewDragHelper) LibraryFields.read(behavior, "viewDragHelper");
        if (dragHelper != null && dragHelper.continueSettling(true)) {
            updater.requestState(updater.state);
        } else if (behavior.getState() == BottomSheetBehavior.STATE_SETTLING) {
            behavior.setState(updater.state);
        }
    }
}
