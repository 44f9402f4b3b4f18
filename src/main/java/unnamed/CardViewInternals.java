/*
 * Reaches the parts of the library's CardView that only its own package sees: the shadow insets
 * and content padding it keeps, and its parent's setPadding, which CardView itself overrides to do
 * nothing. Used where the app stands in for the card's own padding delegate.
 */
package unnamed;

import android.graphics.Rect;

import androidx.cardview.widget.CardView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class CardViewInternals {
    public static Rect shadowBounds(CardView card) {
        return (Rect) field(card, "mShadowBounds");
    }

    public static Rect contentPadding(CardView card) {
        return (Rect) field(card, "mContentPadding");
    }

    /** Sets the view's real padding, bypassing CardView's no-op setPadding. */
    public static void setFramePadding(CardView card, int left, int top, int right, int bottom) {
        try {
            // The compiler-made bridge by which CardView's delegate calls super.setPadding.
            Method bridge = CardView.class.getDeclaredMethod("access$001", CardView.class, int.class, int.class, int.class, int.class);
            bridge.setAccessible(true);
            bridge.invoke(null, card, left, top, right, bottom);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object field(CardView card, String name) {
        try {
            Field field = CardView.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(card);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
