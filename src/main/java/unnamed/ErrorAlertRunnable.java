/*
 * Logs the stored error code under the tag "r5" each time it runs.
 */
package unnamed;

public final class ErrorAlertRunnable implements Runnable {

    public ErrorAlertRunnable(ErrorAlertHost owner, int errorCode) {
        this.errorCode = errorCode;
    }

    public final int errorCode;

    @Override
    public final void run() {
        String message = "errorAlert : " + this.errorCode;
        AppLog.error("r5", message);
    }
}
