/*
 * Stand-in for the token of a compat media session under the shrunk name the first commit uses
 * (MediaSessionCompat$Token as a class of its own; the served androidx.media jar keeps the token's
 * constructors package-private and has no such top-level class): it wraps the platform session token.
 */
package android.support.v4.media.session;

import android.media.session.MediaSession;

public final class MediaSessionCompat$Token {
    public final MediaSession.Token inner;
    public final b extraBinder;

    public MediaSessionCompat$Token(MediaSession.Token inner) {
        this(inner, null);
    }

    public MediaSessionCompat$Token(MediaSession.Token inner, b extraBinder) {
        this.inner = inner;
        this.extraBinder = extraBinder;
    }
}
