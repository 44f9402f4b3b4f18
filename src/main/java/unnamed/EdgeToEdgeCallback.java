/*
 * Keeps a bottom sheet's content out from under the status bar: while the sheet's top is above the
 * status bar's bottom edge, the sheet is padded down by the difference; once it is below, the
 * padding goes back to what it was.
 */
package unnamed;

import android.view.View;
import android.view.Window;

import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class EdgeToEdgeCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final View sheet;
    public final WindowInsetsCompat insets;
    public final int originalPaddingTop;
    public Window window;

    public EdgeToEdgeCallback(View sheet, WindowInsetsCompat insets) {
        this.sheet = sheet;
        this.insets = insets;
        this.originalPaddingTop = sheet.getPaddingTop();
    }

    /** Binds the callback to the dialog's window and pads the sheet for where it is now. */
    public void attach(Window window) {
        this.window = window;
        setPaddingForPosition(sheet);
    }

    @Override
    public void onStateChanged(View bottomSheet, int newState) {
        setPaddingForPosition(bottomSheet);
    }

    @Override
    public void onSlide(View bottomSheet, float slideOffset) {
        setPaddingForPosition(bottomSheet);
    }

    private void setPaddingForPosition(View bottomSheet) {
        int statusBarBottom = insets.getSystemWindowInsetTop();
        int top = bottomSheet.getTop();
        int paddingTop = top < statusBarBottom ? statusBarBottom - top : originalPaddingTop;
        bottomSheet.setPadding(bottomSheet.getPaddingLeft(), paddingTop, bottomSheet.getPaddingRight(),
                bottomSheet.getPaddingBottom());
    }
}
