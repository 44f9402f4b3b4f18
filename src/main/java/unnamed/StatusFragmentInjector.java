/*
 * What a fragment component offers a StatusFragment to be injected from.
 */
package unnamed;

public interface StatusFragmentInjector {
}
