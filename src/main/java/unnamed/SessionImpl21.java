/*
 * A compat media session on API 21+: the first commit's MediaSessionHolder under the name its
 * callers use. lock, session and token are the holder's mLock, mImpl and mToken; lock guards
 * callback.
 */
package unnamed;

import android.content.Context;
import android.media.session.MediaSession;
import android.support.v4.media.session.MediaSessionCompat$Token;

public class SessionImpl21 extends MediaSessionHolder {
    public final Object lock = mLock;
    public final MediaSession session = mImpl;
    public final MediaSessionCompat$Token token = mToken;
    public SessionCallback callback;

    public SessionImpl21(Context context, String tag) {
        super(context, tag);
    }
}
