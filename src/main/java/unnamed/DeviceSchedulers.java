/*
 * The app's shared schedulers: background for short work off the main thread.
 */
package unnamed;

public final class DeviceSchedulers {
    public static final Scheduler2 background = new ThreadScheduler("background", Math.max(2, Runtime.getRuntime().availableProcessors()));
}
