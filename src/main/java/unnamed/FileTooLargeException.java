/*
 * Thrown when a file picked for a document is larger than a document accepts.
 */
package unnamed;

public final class FileTooLargeException extends Exception {
    public FileTooLargeException() {
        super("File too large");
    }
}
