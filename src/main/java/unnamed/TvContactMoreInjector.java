/*
 * What a fragment component offers a TVContactMoreFragment to be injected from.
 */
package unnamed;

public interface TvContactMoreInjector {
}
