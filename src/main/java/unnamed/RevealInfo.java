/*
 * Centre and radius of a circular reveal, as Material's CircularRevealWidget.RevealInfo holds them.
 */
package unnamed;

public class RevealInfo extends com.google.android.material.circularreveal.CircularRevealWidget.RevealInfo {
    public RevealInfo(float centerX, float centerY, float radius) {
        super(centerX, centerY, radius);
    }
}
