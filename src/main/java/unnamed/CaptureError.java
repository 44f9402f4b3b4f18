/*
 * A still capture that failed, with a code telling why (2: the request could not be submitted).
 */
package unnamed;

public class CaptureError extends Exception {
    public final int code;

    public CaptureError(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }
}
