/*
 * Options saved with a captured picture: whether the image is mirrored horizontally.
 * reversedHorizontalSet tells an explicit choice from the default, so the capture does not
 * replace it with the lens-facing default.
 */
package unnamed;

public final class CaptureMetadata {
    public boolean reversedHorizontal;
    public boolean reversedHorizontalSet;

    @Override
    public String toString() {
        return "Metadata{mIsReversedHorizontal=" + reversedHorizontal + ", mIsReversedHorizontalSet=" + reversedHorizontalSet + "}";
    }
}
