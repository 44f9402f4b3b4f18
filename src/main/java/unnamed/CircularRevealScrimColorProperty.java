/*
 * Animator property that reads and writes the circular reveal scrim colour on a
 * CircularRevealWidget as a boxed Integer. set unboxes its value, so a null or non-Integer
 * argument throws.
 */
package unnamed;

import android.util.Property;

public final class CircularRevealScrimColorProperty extends Property {
    public static final CircularRevealScrimColorProperty CIRCULAR_REVEAL_SCRIM_COLOR = new CircularRevealScrimColorProperty(Integer.class, "circularRevealScrimColor");

    public CircularRevealScrimColorProperty(Class cls, String str) {
        super(cls, str);
    }

    @Override
    public final Object get(Object obj) {
        return ((CircularRevealWidget) obj).getCircularRevealScrimColor();
    }

    @Override
    public final void set(Object obj, Object obj2) {
        ((CircularRevealWidget) obj).setCircularRevealScrimColor(((Integer) obj2).intValue());
    }
}
