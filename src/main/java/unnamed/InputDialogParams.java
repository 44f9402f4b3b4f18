/*
 * Parameters of one text-input dialog as built by an InputDialogBuilder: an id and key naming the
 * request, an optional extra, what the dialog shows, its input type, whether it can be cancelled
 * and the request code its result comes back with.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class InputDialogParams {
    public final long id;
    public final String key;
    public final Object extra;
    public CharSequence title;
    public CharSequence message;
    public CharSequence hint;
    public CharSequence text;
    public CharSequence positiveLabel;
    public CharSequence negativeLabel;
    public CharSequence neutralLabel;
    public Drawable icon;
    public Object listener;
    public int inputType;
    public boolean cancelable;
    public int requestCode;

    public InputDialogParams(long id, String key, Object extra) {
        this.id = id;
        this.key = key;
        this.extra = extra;
    }
}
