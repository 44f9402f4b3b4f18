/*
 * Exposes one SharedState, created once when the class initialises.
 */
package unnamed;

public abstract class ConstantsHolder {
    public static final String TAG = LogUtils.getTag(ConstantsHolder.class);
    public static final SharedState DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new SharedState();
    }
}
