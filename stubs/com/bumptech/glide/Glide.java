/*
 * Stand-in for the image loading library's entry point (the library is not on the class path):
 * get gives the one instance for the process, whose bitmapPool is the app's shared BitmapPool.
 */
package com.bumptech.glide;

import android.content.Context;

import unnamed.BitmapPool;

public final class Glide {
    public static volatile Glide instance;

    public final BitmapPool bitmapPool = BitmapPool.instance;

    public static Glide get(Context context) {
        Glide glide = instance;
        if (glide == null) {
            synchronized (Glide.class) {
                glide = instance;
                if (glide == null) {
                    glide = new Glide();
                    instance = glide;
                }
            }
        }
        return glide;
    }
}
