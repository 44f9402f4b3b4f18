/*
 * Default callbacks of the app's streams: ERROR_CONSUMER logs an error no subscriber handles.
 */
package unnamed;

import io.reactivex.functions.Consumer;

public final class RxDefaults {
    public static final Consumer<Throwable> ERROR_CONSUMER = ErrorConsumer.INSTANCE;
    /** An action that does nothing. */
    public static final EmptyAction EMPTY_ACTION = EmptyAction.INSTANCE;

    private RxDefaults() {
    }
}
