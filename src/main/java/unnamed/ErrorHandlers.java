/*
 * Shared error consumer of the app's streams: ON_ERROR hands the failure to ErrorLogger, which
 * reports it.
 */
package unnamed;

public final class ErrorHandlers implements Consumer3, io.reactivex.functions.Consumer {
    public static final ErrorHandlers ON_ERROR = new ErrorHandlers();

    private ErrorHandlers() {
    }

    @Override
    public void accept(Object error) {
        ErrorLogger.onError((Throwable) error);
    }
}
