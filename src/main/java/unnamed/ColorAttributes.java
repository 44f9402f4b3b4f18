/*
 * Theme colours and colour layering, through Material's colour helpers.
 */
package unnamed;

import android.content.Context;

import com.google.android.material.color.MaterialColors;

public abstract class ColorAttributes {
    /**
     * The colour the theme gives attr, or null when it gives none.
     */
    public static Integer resolveColor(Context context, int attr) {
        return MaterialColors.getColorOrNull(context, attr);
    }

    /**
     * Lays overlay over background at the given fraction of its alpha.
     */
    public static int layerColor(int background, float fraction, int overlay) {
        return MaterialColors.layer(background, overlay, fraction);
    }

    /** Gives target the outcome of source once source has one. */
    public static void propagate(SparseTable source, SparseTable target) {
        target.setFuture(source);
    }
}
