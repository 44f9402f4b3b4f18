/*
 * The application-wide component: where injected screens get the app's shared services, each
 * through a Provider (the conversation facade, a ConversationManager, and the sync-state store, a
 * SyncStateRepository).
 */
package unnamed;

import javax.inject.Provider;

public final class AppComponent {
    public final Provider conversationFacadeProvider;
    public final Provider syncStateProvider;
    /** The app's AccountService; set by whoever builds the component. */
    public Provider accountServiceProvider;
    /** The app's PreferencesService, ConversationFileCache and DeviceHardwareService; set likewise. */
    public Provider preferencesServiceProvider;
    public Provider deviceRuntimeServiceProvider;
    public Provider hardwareServiceProvider;

    public AppComponent(Provider conversationFacadeProvider, Provider syncStateProvider) {
        this.conversationFacadeProvider = conversationFacadeProvider;
        this.syncStateProvider = syncStateProvider;
    }
}
