/*
 * Stand-in for the bundled image loader's request manager under the shrunk name the first commit
 * calls (the library is not on the class path): a.d(context) gives the manager for a context and
 * e(type) starts a request (the app's GlideRequest) that loads as that type.
 */
package com.bumptech.glide;

import android.content.Context;

import unnamed.GlideRequest;

public final class a {
    public final Context context;

    public a(Context context) {
        this.context = context;
    }

    public static a d(Context context) {
        return new a(context);
    }

    public GlideRequest e(Class<?> type) {
        return new GlideRequest(context, type);
    }
}
