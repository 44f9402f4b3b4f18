/*
 * The compat media session of API 28.
 */
package unnamed;

import android.content.Context;

public class SessionImpl28 extends SessionImpl21 {
    public SessionImpl28(Context context, String tag) {
        super(context, tag);
    }
}
