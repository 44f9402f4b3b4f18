/*
 * What an AlertDialogBuilder's dialog will show: title, message, icon, custom view, a list of
 * items, and whether it can be cancelled. Callers may set these directly or through the builder's setters.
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
    /** The builder's context (themed), for reading resources such as the items. */
    public android.content.Context context;
    /** A list of choices shown in place of a message, and what a pick does; none when items is null. */
    public CharSequence[] items;
    public android.content.DialogInterface.OnClickListener itemClickListener;
}
