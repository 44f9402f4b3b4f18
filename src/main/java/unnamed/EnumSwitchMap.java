/*
 * Builds, once at class load, a static int table sized from LogUtils.valuesOf(3) with slot 0 set
 * to 1.
 */
package unnamed;

public abstract class EnumSwitchMap {
    public static final int[] mapping;

    static {
        int[] values = new int[LogUtils.valuesOf(3).length];
        try {
            values[0] = 1;
        } catch (NoSuchFieldError e) {
            // ignored when the constant is missing at runtime
        }
        mapping = values;
    }
}
