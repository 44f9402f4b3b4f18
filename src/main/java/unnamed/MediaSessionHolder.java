/*
 * Wraps a platform MediaSession and builds a compatibility token from the session token and a
 * callback bound to this holder. The current callback object is read and replaced only while
 * holding mLock, so different threads see a consistent value.
 */
package unnamed;

import android.content.Context;
import android.media.session.MediaSession;
import android.os.RemoteCallbackList;
import android.support.v4.media.session.MediaSessionCompat$Token;

public class MediaSessionHolder {
    public FrameworkCallback mSessionCallback;
    public SessionCallback mCallbackObject;
    public final Object mLock = new Object();
    public final RemoteCallbackList mMediaControllerCallbacks = new RemoteCallbackList<>();
    public final MediaSession mImpl;
    public final android.support.v4.media.session.b mCallback;
    public final MediaSessionCompat$Token mToken;

    public MediaSessionHolder(Context context, String str) {
        this.mImpl = createSession(context, str);
        this.mCallback = new android.support.v4.media.session.b(this);
        this.mToken = new MediaSessionCompat$Token(this.mImpl.getSessionToken(), this.mCallback);
        this.mImpl.setFlags(3);
    }

    /**
     * The constructor calls this before mCallback and mToken are set, so an override must not rely
     * on those fields.
     */
    public MediaSession createSession(Context context, String str) {
        return new MediaSession(context, str);
    }

    public SessionCallback getCallback() {
        SessionCallback callbackStub;
        synchronized (this.mLock) {
            callbackStub = this.mCallbackObject;
        }
        return callbackStub;
    }

    public void setCallback(SessionCallback callbackStub) {
        synchronized (this.mLock) {
            this.mCallbackObject = callbackStub;
        }
    }
}
