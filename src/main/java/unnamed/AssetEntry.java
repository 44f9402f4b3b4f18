/*
 * One entry of the data an AssetDataLoader reads from its asset; the loader keeps them in its
 * entries array.
 */
package unnamed;

public final class AssetEntry {
}
