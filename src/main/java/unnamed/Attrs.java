/*
 * Holds a one-entry styleable array for the orientation attribute.
 */
package unnamed;

public abstract class Attrs {
    public static final int[] orientationAttrs;

    static {
        int[] iArr = new int[1];
        iArr[0] = android.R.attr.orientation;
        orientationAttrs = iArr;
    }
}
