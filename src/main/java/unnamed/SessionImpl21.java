/*
 * A compat media session on API 21+: the platform MediaSession, its token, and the callback bound
 * to it. lock guards callback.
 */
package unnamed;

import android.content.Context;
import android.media.session.MediaSession;
import android.support.v4.media.session.MediaSessionCompat$Token;

public class SessionImpl21 {
    public final Object lock = new Object();
    public final MediaSession session;
    public final MediaSessionCompat$Token token;
    public SessionCallback callback;

    public SessionImpl21(Context context, String tag) {
        session = createSession(context, tag);
        token = new MediaSessionCompat$Token(session.getSessionToken());
    }

    public MediaSession createSession(Context context, String tag) {
        return new MediaSession(context, tag);
    }
}
