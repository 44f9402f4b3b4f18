/*
 * Holds the context a check runs against.
 */
package unnamed;

import android.content.Context;

public final class ActivityHolder {
    public final Context context;
    public final byte kind;

    public ActivityHolder(Context context, byte kind) {
        this.context = context;
        this.kind = kind;
    }
}
