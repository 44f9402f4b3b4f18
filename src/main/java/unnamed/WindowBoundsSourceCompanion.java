/*
 * What WindowBoundsSource shares: the tag its warnings are logged under.
 */
package unnamed;

public final class WindowBoundsSourceCompanion {
    public static final String TAG = "WindowBoundsSource";
}
