/*
 * Error consumers of the conversation manager's streams and tasks: each logs the failure under the
 * manager's tag with what failed.
 */
package unnamed;

import io.reactivex.functions.Consumer;

public final class RxCallbacks {
    public static final Consumer<Throwable> TRANSFER_ERROR_LOGGER = logger("file transfer cleanup");
    public static final Consumer<Throwable> JOIN_ERROR_LOGGER = logger("join conversation");
    public static final Consumer<Throwable> STATUS_ERROR_LOGGER = logger("message status");
    public static final Consumer<Throwable> REQUEST_ERROR_LOGGER = logger("conversation request");
    public static final Consumer<Throwable> CONVERSATION_ERROR_LOGGER = logger("conversation event");

    /**
     * For the stream of new interactions: a text message becomes a stream of just itself, any
     * other interaction an empty stream.
     */
    public static final io.reactivex.functions.Function<Object, io.reactivex.Observable<Object>> MESSAGE_MAPPER =
            interaction -> interaction instanceof TextInteraction ? io.reactivex.Observable.just(interaction) : io.reactivex.Observable.empty();

    /**
     * For the account list: the contacts that start sharing their position with any of the
     * accounts, each as a pair (ContactBinding) of the account and the sharing
     * (ContactLocationEntry).
     */
    public static final io.reactivex.functions.Function<Object, io.reactivex.Observable<Object>> MESSAGE_SWITCH = accounts -> {
        java.util.List<io.reactivex.Observable<Object>> sharings = new java.util.ArrayList<>();
        for (DeviceAccount account : (java.util.List<DeviceAccount>) accounts) {
            sharings.add(account.locationUpdates.map(sharing -> new ContactBinding(account, sharing)));
        }
        return io.reactivex.Observable.merge(sharings);
    };

    private RxCallbacks() {
    }

    public static Consumer<Throwable> logger(String what) {
        return error -> AppLog.logError("ConversationManager", what, error);
    }
}
