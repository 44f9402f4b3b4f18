/*
 * A static helper that calls ViewGroup.suppressLayout with the given flag.
 */
package unnamed;

import android.view.ViewGroup;

public abstract class LayoutSuppressor {
    public static void suppressLayout(ViewGroup viewGroup, boolean z) {
        viewGroup.suppressLayout(z);
    }
}
