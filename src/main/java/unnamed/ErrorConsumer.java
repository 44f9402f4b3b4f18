/*
 * Takes an error no observer handles and writes it to the log.
 */
package unnamed;

import io.reactivex.functions.Consumer;

public final class ErrorConsumer implements Consumer<Throwable> {
    public static final ErrorConsumer INSTANCE = new ErrorConsumer();
    /** Logs that the conversations outside swarms could not be loaded from the history database. */
    public static final Consumer<Throwable> LOAD_ERROR = error -> android.util.Log.e("c22", "Can't load smartlist", error);

    @Override
    public void accept(Throwable error) {
        ErrorLogger.onError(error);
    }
}
