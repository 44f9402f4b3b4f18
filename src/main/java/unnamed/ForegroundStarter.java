/*
 * Starts the foreground service that shows a call's notification; throws when the platform
 * refuses (from API 31, ForegroundServiceStartNotAllowedException).
 */
package unnamed;

public interface ForegroundStarter {
    void start();
}
