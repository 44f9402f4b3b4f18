/*
 * Advances a retry backoff step and sets a deadline on the monotonic clock.
 */
package unnamed;

/**
 * Computes the next expiry time from a table of growing delays; the step index stops at 4.
 */
public final class BackoffTimer {

    public long expiryMillis;
    public int attemptIndex;

    public final void advanceBackoff() {
        long[] delays = Timings.delays;
        int index = this.attemptIndex;
        // The delay is read before the index moves, so the first call uses delays[0] and every
        // call after the fifth repeats delays[4].
        long delay = delays[index];
        if (index < 4) {
            index++;
            this.attemptIndex = index;
        }
        expiryMillis = System.nanoTime() / 1_000_000L + delay;
    }
}
