/*
 * Takes an error no observer handles and writes it to the log.
 */
package unnamed;

import io.reactivex.functions.Consumer;

public final class ErrorConsumer implements Consumer<Throwable> {
    public static final ErrorConsumer INSTANCE = new ErrorConsumer();

    @Override
    public void accept(Throwable error) {
        ErrorLogger.onError(error);
    }
}
