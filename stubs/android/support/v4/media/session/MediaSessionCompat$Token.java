/*
 * Stand-in for the token of a compat media session (AndroidX media's MediaSessionCompat.Token,
 * which no registry here serves): it wraps the platform session token.
 */
package android.support.v4.media.session;

import android.media.session.MediaSession;

public final class MediaSessionCompat$Token {
    public final MediaSession.Token inner;

    public MediaSessionCompat$Token(MediaSession.Token inner) {
        this.inner = inner;
    }
}
