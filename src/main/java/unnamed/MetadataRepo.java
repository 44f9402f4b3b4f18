/*
 * The loaded emoji metadata that a metadata loader hands to its callback on success.
 */
package unnamed;

public class MetadataRepo {
}
