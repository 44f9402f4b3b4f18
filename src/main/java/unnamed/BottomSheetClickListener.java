/*
 * Click handler that passes its stored state to the bottom sheet behavior's setState and always
 * reports the click as consumed.
 */
package unnamed;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetClickListener implements ClickListener {
    public final BottomSheetBehavior behavior;
    public final byte state;

    public BottomSheetClickListener(BottomSheetBehavior behavior, int state) {
        this.behavior = behavior;
        // The int is narrowed to a byte, so values outside -128..127 wrap around.
        this.state = (byte)state;
    }

    @Override
    public final boolean onClick(View view) {
        this.behavior.setState(this.state);
        return true;
    }
}
