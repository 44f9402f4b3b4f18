/*
 * The loaded emoji metadata that a metadata loader hands to its callback on success.
 */
package unnamed;

public class MetadataRepo {
    /** The metadata list: a TableReader over the font's emoji metadata table. */
    public Object c;
}
