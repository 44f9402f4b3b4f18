/*
 * What a fragment component offers a SmartListFragment to be injected from.
 */
package unnamed;

public interface SmartListFragmentInjector {
}
