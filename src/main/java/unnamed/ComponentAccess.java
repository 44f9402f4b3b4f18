/*
 * Marks a component (such as ProviderBinding) that hands out the components built under it.
 */
package unnamed;

public interface ComponentAccess {
}
