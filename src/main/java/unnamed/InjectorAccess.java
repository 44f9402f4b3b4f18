/*
 * Marks a component (such as ProviderBinding) through which its users are injected.
 */
package unnamed;

public interface InjectorAccess {
}
