/*
 * A file could not be attached to a collaborative document, for a reason the user can act on
 * (for example a file that is too large or not an image).
 */
package unnamed;

public final class AttachmentException extends Exception {
    public AttachmentException(String message) {
        super(message);
    }
}
