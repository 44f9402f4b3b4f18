/*
 * Holds a document root and its source; toString shows the root followed by a fixed suffix.
 */
package unnamed;

public final class DocumentHolder {
    public DocumentNode root;

    public DocumentSource source;

    @Override
    public final String toString() {
        return root + " {...} (src=Document)";
    }
}
