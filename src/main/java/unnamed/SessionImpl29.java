/*
 * The compat media session of API 29+, created with an (empty) session-info bundle.
 */
package unnamed;

import android.content.Context;
import android.media.session.MediaSession;
import android.os.Bundle;

public class SessionImpl29 extends SessionImpl28 {
    public SessionImpl29(Context context, String tag) {
        super(context, tag);
    }

    @Override
    public MediaSession createSession(Context context, String tag) {
        return new MediaSession(context, tag, new Bundle());
    }
}
