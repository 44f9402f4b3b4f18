/*
 * Default callbacks of the app's streams: ERROR_CONSUMER logs an error no subscriber handles.
 */
package unnamed;

import io.reactivex.functions.Consumer;

public final class RxDefaults {
    public static final Consumer<Throwable> ERROR_CONSUMER = ErrorConsumer.INSTANCE;
    /** An action that does nothing. */
    public static final EmptyAction EMPTY_ACTION = EmptyAction.INSTANCE;
    /** A consumer that ignores what it is given. */
    public static final EmptyConsumer EMPTY_CONSUMER = new EmptyConsumer((byte) 29);

    private RxDefaults() {
    }
}
