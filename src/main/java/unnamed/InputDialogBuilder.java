/*
 * Collects what a text-input dialog shows before its parameters are built: title, message, hint,
 * preset text, the three button labels, the listener those buttons report to and the request code
 * the result comes back with. Subclasses turn the fields into an InputDialogParams.
 */
package unnamed;

import android.content.Context;

public abstract class InputDialogBuilder {
    public final Context context;
    public CharSequence title;
    public CharSequence message;
    public CharSequence hint;
    public CharSequence text;
    public CharSequence positiveLabel;
    public CharSequence negativeLabel;
    public CharSequence neutralLabel;
    public Object listener;
    public int requestCode;

    public InputDialogBuilder(Context context) {
        this.context = context;
    }
}
