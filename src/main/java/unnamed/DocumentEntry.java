/*
 * One entry of a document tree: a file or a directory, with its display name (null when the
 * provider gives none).
 */
package unnamed;

public interface DocumentEntry {
    boolean isDirectory();

    String getName();
}
