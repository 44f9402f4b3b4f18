/*
 * The component of one injected fragment, built from the application-wide component
 * (singletonComponent) the fragment's services come from.
 */
package unnamed;

public final class ComponentBuilder implements DetailsFragmentInjector, ComponentEntryPoint, StatusFragmentInjector, TextInputDialogInjector, FragmentInjector, TvContactMoreInjector, SmartListFragmentInjector {
    public final AppComponent singletonComponent;

    public ComponentBuilder(AppComponent singletonComponent) {
        this.singletonComponent = singletonComponent;
    }

    /** The app's AccountService, for a screen injected through ComponentEntryPoint. */
    public AccountService provideDependency() {
        return (AccountService) singletonComponent.accountServiceProvider.get();
    }
}
