/*
 * The compat media controller of API 29+.
 */
package unnamed;

import android.content.Context;
import android.support.v4.media.session.MediaSessionCompat$Token;

public final class ControllerImpl29 extends android.support.v4.media.session.a {
    /**
     * Passes the context and session token straight to the superclass constructor and adds no
     * state or behavior of its own.
     */
    public ControllerImpl29(Context context, MediaSessionCompat$Token token) {
        super(context, token);
    }
}
