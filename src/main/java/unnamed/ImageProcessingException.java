/*
 * A captured image could not be turned into its output; code tells which step failed
 * (0 reading the Exif, 1 encoding).
 */
package unnamed;

public final class ImageProcessingException extends Exception {
    public final int code;

    public ImageProcessingException(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }
}
