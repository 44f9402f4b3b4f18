/*
 * Fixed timings: the retry backoff delays in milliseconds, growing, the last one repeated.
 */
package unnamed;

public final class Timings {
    public static final long[] delays = {1000L, 2000L, 5000L, 10000L, 30000L};

    private Timings() {
    }
}
