/*
 * Imports an account from the archive file at a path.
 */
package unnamed;

public interface ImportHandler {
    void importFrom(String path);
}
