/*
 * Why a device link (export or import) failed, as shown to the user.
 */
package unnamed;

public final class ErrorInfo {
    public final String message;

    public ErrorInfo(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "ErrorInfo(" + message + ")";
    }
}
