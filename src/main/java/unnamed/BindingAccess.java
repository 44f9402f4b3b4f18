/*
 * Marks a component (such as ProviderBinding) that gives access to its bindings.
 */
package unnamed;

public interface BindingAccess {
}
