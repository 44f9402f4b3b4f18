/*
 * Loading this class registers a ServiceFactory under ServiceKey.get() in the shared registry,
 * once.
 */
package unnamed;

public abstract class ServiceBootstrap {
    public static volatile FeatureList sharedInstance;

    static {
        ServiceRegistry.INSTANCE.entries.register(ServiceKey.get(), new FactoryAdapter(new ServiceFactory((byte) 1), (byte) 1));
    }
}
