/*
 * Stand-in for the compat media controller of API 21+ under the shrunk name `a` the first commit
 * uses (the served androidx.media jar keeps that implementation package-private under another
 * name): a platform MediaController on the session the token names.
 */
package android.support.v4.media.session;

import android.content.Context;
import android.media.session.MediaController;

public class a {
    public final MediaController controller;
    public final MediaSessionCompat$Token token;

    public a(Context context, MediaSessionCompat$Token token) {
        this.token = token;
        this.controller = new MediaController(context, token.inner);
    }
}
