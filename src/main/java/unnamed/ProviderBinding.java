/*
 * Holds a binding module, a reference to itself, and a lazily created value whose initializer is a
 * new BindingInitializer.
 */
package unnamed;

public final class ProviderBinding implements ComponentAccess, InjectorAccess, BindingAccess
{
    public final BindingModule module;
    public final ProviderBinding self;
    public final LazyValue lazyHolder;
    
    public ProviderBinding(final BindingModule module) {
        this.self = this;
        this.module = module;
        this.lazyHolder = LazyFactory.create(new BindingInitializer());
    }
}
