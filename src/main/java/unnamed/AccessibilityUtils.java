/*
 * Accessibility helpers.
 */
package unnamed;

import android.view.View;

public final class AccessibilityUtils {
    private AccessibilityUtils() {
    }

    /** Has the accessibility service speak text for view; empty or null text says nothing. */
    public static void announce(View view, CharSequence text) {
        if (text != null && text.length() > 0) {
            view.announceForAccessibility(text);
        }
    }
}
