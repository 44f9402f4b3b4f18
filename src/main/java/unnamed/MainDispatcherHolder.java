/*
 * Holds the process's MainDispatcher.
 */
package unnamed;

public abstract class MainDispatcherHolder {
    public static final MainDispatcher instance = new MainDispatcher();
}
