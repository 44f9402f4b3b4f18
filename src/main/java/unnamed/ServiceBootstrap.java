/*
 * Loading this class registers a RegistryListener on StateRegistry's observers, once, to run on
 * the default dispatcher.
 */
package unnamed;

public abstract class ServiceBootstrap {
    public static volatile FeatureList quirks;

    static {
        StateRegistry.INSTANCE.observers.register(DefaultDispatcher.getInstance(), new ListenerAdapter(new RegistryListener((byte) 1), (byte) 1));
    }
}
