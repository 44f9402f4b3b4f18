/*
 * Writes the data of one cache entry into the file the disk cache hands it.
 */
package unnamed;

public interface CacheWriter {
}
