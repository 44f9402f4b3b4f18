/*
 * The app's shared schedulers: background for short work off the main thread, computation for
 * computing work.
 */
package unnamed;

public final class DeviceSchedulers {
    /** For computing work, one thread per core. */
    public static final Scheduler2 computation = new ThreadScheduler("computation", Math.max(1, Runtime.getRuntime().availableProcessors()));
    /** For blocking work such as file reads and writes. */
    public static final ThreadScheduler IO = new ThreadScheduler("io", Math.max(2, Runtime.getRuntime().availableProcessors()));
    public static final Scheduler2 background = new ThreadScheduler("background", Math.max(2, Runtime.getRuntime().availableProcessors()));
}
