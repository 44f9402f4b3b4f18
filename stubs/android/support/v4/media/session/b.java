/*
 * Stand-in for the extra binder of a compat media session of API 21+ under the shrunk name `b` the
 * first commit uses (the served androidx.media jar keeps it package-private under another name):
 * it is bound to the session holder it serves and travels inside that session's token.
 */
package android.support.v4.media.session;

import unnamed.MediaSessionHolder;

public class b {
    public final MediaSessionHolder session;

    public b(MediaSessionHolder session) {
        this.session = session;
    }
}
