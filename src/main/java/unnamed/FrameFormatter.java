/*
 * Text of a camera frame number as it appears in log and toString output.
 */
package unnamed;

public abstract class FrameFormatter {
    public static String format(long frameNumber) {
        return "FrameNumber(value=" + frameNumber + ")";
    }
}
