/*
 * Builds, for each subscription, the presence stream of one contact (kind 2): subscribing asks the
 * daemon, on the account service's executor, to follow the presence of the contact at uri for the
 * account; disposing asks it to stop. The presence news the daemon then sends for that contact
 * (AccountService.presenceUpdates) come as Options values.
 */
package unnamed;

import java.util.concurrent.Callable;

import io.reactivex.ObservableSource;

public final class SourceFactory implements Callable<ObservableSource<Object>> {
    public final FilterState contact;
    public final SyncStateRepository repository;
    public final String accountId;
    public final String uri;
    public final byte kind;

    public SourceFactory(FilterState contact, SyncStateRepository repository, String accountId, String uri, byte kind) {
        this.contact = contact;
        this.repository = repository;
        this.accountId = accountId;
        this.uri = uri;
        this.kind = kind;
    }

    @Override
    public ObservableSource<Object> call() {
        return io.reactivex.Observable.create(emitter -> {
            io.reactivex.disposables.Disposable news = repository.api.presenceUpdates
                    .filter(update -> update.accountId.equals(accountId) && update.uri.equals(uri))
                    .subscribe(update -> emitter.onNext(update.status));
            repository.api.executor.execute(new PresenceSubscribeTask(accountId, uri, true, (byte) 1));
            emitter.setCancellable(() -> {
                news.dispose();
                repository.api.executor.execute(new PresenceSubscribeTask(accountId, uri, false, (byte) 1));
            });
        });
    }
}
