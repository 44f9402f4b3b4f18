/*
 * The module whose bindings a ProviderBinding holds.
 */
package unnamed;

public final class BindingModule {
}
