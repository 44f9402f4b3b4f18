/*
 * Reads values of theme attributes.
 */
package unnamed;

import android.content.Context;

import com.google.android.material.resources.MaterialAttributes;

public abstract class AttributeReader {
    /**
     * The boolean the theme gives attr, or defaultValue when the theme does not set it.
     */
    public static boolean getBoolean(Context context, int attr, boolean defaultValue) {
        return MaterialAttributes.resolveBoolean(context, attr, defaultValue);
    }

    /** Throws unless called on the main thread. */
    public static void checkMainThread() {
        ThreadCheck.checkMainThread();
    }
}
