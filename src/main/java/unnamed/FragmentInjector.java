/*
 * What a fragment component offers a ProfileFragment to be injected from.
 */
package unnamed;

public interface FragmentInjector {
}
