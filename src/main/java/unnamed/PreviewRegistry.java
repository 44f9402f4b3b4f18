/*
 * Holds a volatile FeatureList slot and, on class load, registers a RegistryListener on
 * StateRegistry's observers to run on the default dispatcher.
 */
package unnamed;

public abstract class PreviewRegistry {
    public static volatile FeatureList instance;

    // Registers a listener on the shared registry when the class is loaded.
    static {
        StateRegistry registry = StateRegistry.INSTANCE;
        DefaultDispatcher executor = DefaultDispatcher.getInstance();
        RegistryListener listener = new RegistryListener((byte) 2);
        registry.observers.register(executor, new ListenerAdapter(listener, (byte) 1));
    }
}
