/*
 * A bottom-sheet dialog that exposes its behaviour, its sheet and the edge-to-edge callback the
 * insets listener swaps as the window insets change.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class BottomSheetDialogWrapper extends BottomSheetDialog {
    public final BottomSheetBehavior behavior;
    public final View sheetContainer;
    public EdgeToEdgeCallback edgeToEdgeCallback;

    public BottomSheetDialogWrapper(Context context) {
        super(context);
        // getBehavior builds the sheet, which material keeps in its private bottomSheet field.
        behavior = getBehavior();
        sheetContainer = (View) LibraryFields.read(this, "bottomSheet");
    }
}
