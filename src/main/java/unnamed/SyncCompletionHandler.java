/*
 * Runs when the subscriber that watches a contact is disposed, or when that subscriber is handed
 * in again and its earlier handler is replaced: a disposed subscriber is dropped from the contact,
 * and the daemon is asked on the account service's executor to stop following the contact's
 * presence.
 */
package unnamed;

public final class SyncCompletionHandler implements Runnable {
    public final SyncStateRepository repository;
    public final String accountId;
    public final String uri;
    public final FilterState state;

    public SyncCompletionHandler(SyncStateRepository repository, String accountId, String uri, FilterState state) {
        this.repository = repository;
        this.accountId = accountId;
        this.uri = uri;
        this.state = state;
    }

    @Override
    public final void run() {
        ResultSubscriber2 subscriber = state.subscriber;
        if (subscriber != null && subscriber.isDisposed()) {
            state.subscriber = null;
        }
        repository.api.executor.execute(new PresenceSubscribeTask(accountId, uri, false, (byte) 1));
    }
}
