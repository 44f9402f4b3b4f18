/*
 * Cached answer of the twilight check: whether it is night, and the time (epoch milliseconds) after
 * which the answer must be worked out again.
 */
package unnamed;

public final class TwilightState {
    public boolean isNight;
    public long nextUpdateMillis;
}
