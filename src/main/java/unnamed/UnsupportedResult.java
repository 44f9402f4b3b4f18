/*
 * No candidate feature group is supported by the camera.
 */
package unnamed;

public final class UnsupportedResult implements ResolutionResult {
    public static final UnsupportedResult INSTANCE = new UnsupportedResult();

    private UnsupportedResult() {
    }
}
