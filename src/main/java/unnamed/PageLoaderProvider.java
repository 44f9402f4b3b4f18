/*
 * Builds a PageLoader on demand by taking each constructor argument from its own
 * DependencyProvider and casting it to the type PageLoader expects.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class PageLoaderProvider implements DependencyProvider {
    public final DependencyProvider serviceProvider;
    public final RxProvider rxProvider;
    public final DependencyProvider backgroundPoolProvider;
    public final DependencyProvider secondaryBackgroundPoolProvider;
    public final DependencyProvider executorProvider;

    /**
     * The executor provider comes first here, although it is declared last among the fields, so
     * callers must pass arguments in this parameter order.
     */
    public PageLoaderProvider(
            DependencyProvider executorProvider,
            DependencyProvider serviceProvider,
            RxProvider rxProvider,
            DependencyProvider backgroundPoolProvider,
            DependencyProvider secondaryBackgroundPoolProvider) {
        this.executorProvider = executorProvider;
        this.serviceProvider = serviceProvider;
        this.rxProvider = rxProvider;
        this.backgroundPoolProvider = backgroundPoolProvider;
        this.secondaryBackgroundPoolProvider = secondaryBackgroundPoolProvider;
    }

    @Override
    public final Object get() {
        // Every call creates a new PageLoader with no caching, and queries all five providers
        // again, left to right: executor, service, rx, pool, secondary pool.
        return new PageLoader(
                (Executor) executorProvider.get(),
                (PageService) serviceProvider.get(),
                (DeviceDetailsMapper) rxProvider.get(),
                (BackgroundPool) backgroundPoolProvider.get(),
                (BackgroundPool) secondaryBackgroundPoolProvider.get());
    }
}
