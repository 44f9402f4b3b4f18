/*
 * Scheduler for blocking file and stream work (io): a pool of threads kept apart from the
 * background pool, so long reads and writes don't hold up short tasks.
 */
package unnamed;

public final class MessageReadData {
    public static final Scheduler2 io = new ThreadScheduler("io", Math.max(4, Runtime.getRuntime().availableProcessors()));

    private MessageReadData() {
    }
}
