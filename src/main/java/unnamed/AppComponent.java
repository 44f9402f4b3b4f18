/*
 * The application-wide component: where injected screens get the app's shared services, each
 * through a Provider (the conversation facade, a ConversationManager, and the sync-state store, a
 * SyncStateRepository).
 */
package unnamed;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;

public final class AppComponent implements FragmentComponentSource, ComponentTarget {
    public final Provider conversationFacadeProvider;
    public final Provider syncStateProvider;
    /** The app's AccountService; set by whoever builds the component. */
    public Provider accountServiceProvider;
    /** The app's PreferencesService, ConversationFileCache and DeviceHardwareService; set likewise. */
    public Provider preferencesServiceProvider;
    public Provider deviceRuntimeServiceProvider;
    public Provider hardwareServiceProvider;
    /** The ExecutorFactory screens schedule their work on; set likewise. */
    public Provider executorFactoryProvider;

    public AppComponent(Provider conversationFacadeProvider, Provider syncStateProvider) {
        this.conversationFacadeProvider = conversationFacadeProvider;
        this.syncStateProvider = syncStateProvider;
    }

    /** A fragment's component: it gets its services from this one. */
    @Override
    public Object fragmentComponent(Fragment fragment) {
        return new ComponentBuilder(this);
    }
}
