/*
 * Follows whether a text field's dropdown is showing (popupShowing) and tells onPopupShown of
 * each change; the dropdown's toggle button shows the state.
 */
package unnamed;

import android.widget.AutoCompleteTextView;

public final class DropdownController {
    public final AutoCompleteTextView textView;
    public boolean popupShowing;
    /** Told the new state when it differs from the last; nothing while it is null. */
    public ToggleTarget onPopupShown;

    public DropdownController(AutoCompleteTextView textView) {
        this.textView = textView;
    }

    public final void onPopupStateChanged(boolean showing) {
        if (showing != popupShowing && onPopupShown != null) {
            onPopupShown.setState(showing);
        }
    }
}
