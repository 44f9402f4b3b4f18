/*
 * The lens a camera controller starts with: DEFAULT is the back camera.
 */
package unnamed;

public final class LensSelector {
    public static final CameraSelectorMode DEFAULT = CameraSelectorMode.BACK;

    private LensSelector() {
    }
}
