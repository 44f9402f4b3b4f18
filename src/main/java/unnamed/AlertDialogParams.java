/*
 * What an AlertDialogBuilder's dialog will show: title, message, icon, custom view, and whether
 * it can be cancelled. Callers may set these directly or through the builder's setters.
 */
package unnamed;

import android.view.View;

public final class AlertDialogParams {
    public CharSequence title;
    public CharSequence message;
    public int iconId;
    public View view;
    public boolean cancelable = true;
    /** Called when the dialog is dismissed; none when null. */
    public android.content.DialogInterface.OnDismissListener dismissListener;
}
