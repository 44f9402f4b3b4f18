/*
 * Wraps AccountService calls in reactive sources: single fetches, a fan-out over domains collected
 * into one list, and per-filter status streams combined across filters. observeStatus lazily
 * builds a ref-counted replayed source, a cached filtered fetch, a background load and an auth
 * request, and stores each on the FilterState. It holds that FilterState's lock while doing so, so
 * each source is created once and reused by later calls. merge calls observeStatus for every
 * filter it keeps and combines their latest values into one list.
 */
package unnamed;

import android.content.Context;
import android.util.Base64;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public final class Repository2 extends SyncStateRepository {
    public static final String TAG;
    public final AccountService api;
    public final Context context;

    public Repository2(Context context, kotlin.coroutines.CoroutineContext coroutineContext, AccountService api) {
        super(api);
        context.getClass();
        this.api = api;
        this.context = context;
    }

    /**
     * Fetches for token and maps the result with ChainMapper in mode 0, carrying key.
     */
    public static io.reactivex.Single fetchMapped(Repository2 repository, String token, String key) {
        repository.getClass();
        token.getClass();
        key.getClass();
        io.reactivex.Single fetched = HandlerObservable.toObservable(repository.api.getConversations(token)).singleOrError();
        ChainMapper mapper = new ChainMapper(repository, key, (byte) 0);
        return fetched.flatMap(mapper);
    }

    public final CacheValue fetchAll(final String token, final Collection domains) {
        token.getClass();
        domains.getClass();
        // An empty collection returns EmptyItems directly, because the list collector's capacity
        // hint must be positive and 0 would fail verifyPositive.
        if (domains.isEmpty()) {
            return ImageLoader.just(EmptyItems.INSTANCE);
        }
        Observable source = Observable.fromIterable(domains);
        ChainMapper mapper = new ChainMapper(this, token, (byte) 1);
        int bufferSize = BufferSizes.DEFAULT;
        // Concurrency is unbounded, so a request is subscribed for every domain at once, and the
        // collected list is presized to the number of domains.
        ArgumentChecks.verifyPositive(Integer.MAX_VALUE, "maxConcurrency");
        ArgumentChecks.verifyPositive(bufferSize, "bufferSize");
        Observable flatMapped = source.flatMap(mapper, false, Integer.MAX_VALUE, bufferSize);
        int size = domains.size();
        ArgumentChecks.verifyPositive(size, "capacityHint");
        return CacheValue.fromSingle(flatMapped.toList(size));
    }

    public final Observable observeStatus(final String token, final FilterState sub, final boolean performLoad) {
        token.getClass();
        sub.getClass();
        final String filterViewmode = sub.uri.getRawUriString();
        Observable result;
        // Locking on sub makes the check-then-create of each stored source atomic, so concurrent
        // callers share one instance per FilterState.
        synchronized (sub) {
            Observable roomSource = sub.refCounted;
            if (roomSource == null) {
                SourceFactory factory = new SourceFactory(sub, this, token, filterViewmode, (byte) 2);
                Observable deferred = Observable.defer(factory);
                // Emit the offline state first, then the live source.
                Observable withOffline = Observable.concat(Observable.just(Options.OFFLINE), deferred);
                ArgumentChecks.verifyPositive(1, "bufferSize");
                io.reactivex.observables.ConnectableObservable replayed = withOffline.replay(1);
                TimeUnit unit = TimeUnit.SECONDS;
                io.reactivex.Scheduler scheduler = Schedulers.computation();
                ArgumentChecks.verifyPositive(1, "observerCount");
                Objects.requireNonNull(unit, "unit is null");
                Objects.requireNonNull(scheduler, "scheduler is null");
                // The replayed source goes to RefCountObservable with 5 seconds on the timer
                // scheduler, and the result is stored in sub.refCounted for reuse.
                roomSource = sub.refCounted = replayed.refCount(1, 5L, unit, scheduler);
            }

            CacheValue cacheSource = sub.cache;
            if (cacheSource == null) {
                // The name lookup is mapped with responseMapper; an error goes to SwitchConsumer
                // mode 3, which drops sub.cache so a later call asks again, and then gives an
                // empty name. The result is cached as sub.cache.
                CacheValue fetched = CacheValue.fromSingle(this.api.lookup(token, filterViewmode)).transform(RepositoryFunctions.responseMapper);
                SwitchConsumer onFetched = new SwitchConsumer(sub, (byte) 3);
                SingleOperator withCallback = new SingleOperator(fetched, onFetched, (byte) 0);
                Consumer2 fallback = error -> "";
                ObservableWrapper guarded = new ObservableWrapper(withCallback, fallback, null);
                cacheSource = sub.cache = new CachedLoader(guarded);
            }

            // Hidden filters return api.observe(token) mapped by StatusMapper, although the room
            // and cache sources above are still created and stored.
            if (sub.isUser) {
                result = HandlerObservable.toObservable(this.api.observeAccount(token)).map(new StatusMapper(sub, performLoad, (byte) 5));
            } else {
                if (sub.backgroundLoad == null) {
                    RepositoryCallable task = new RepositoryCallable((byte) 1, sub, this, token);
                    SubscribeOnSingle scheduled = new CallableSingle(task, (byte) 5).subscribeOn(Schedulers.io());
                    ErrorLogger2 fallback = new ErrorLogger2((byte) 2);
                    ObservableWrapper guarded = new ObservableWrapper(scheduled, fallback, null);
                    CachedLoader cached = (CachedLoader) (sub.backgroundLoad = new CachedLoader(guarded));
                    // Each FilterState gets one io-scheduled background load, which is published
                    // on loadSubject as the same cached instance.
                    sub.loadSubject.onNext(cached);
                }
                if (sub.authRequest == null) {
                    ObservableWrapper request = createAuthRequest(sub, token);
                    CachedLoader cached = (CachedLoader) (sub.authRequest = new CachedLoader(request));
                    // The auth request is likewise built once, cached and published on
                    // authSubject.
                    sub.authSubject.onNext(cached);
                }
                Observable statusSource = sub.statusSource;
                // performLoad adds the ref-counted room source as a third input; without it, only
                // the status source and the cached fetch are paired.
                result = performLoad
                        ? Observable.combineLatest(statusSource, HandlerObservable.toObservable(cacheSource), roomSource, new SwitchConsumer(sub, (byte) 2))
                        : Observable.combineLatest(statusSource, HandlerObservable.toObservable(cacheSource), new SwitchConsumer(sub, (byte) 2));
            }
        }
        return result;
    }

    public final io.reactivex.Single load(final ConversationModel repartitionPolicy) {
        repartitionPolicy.getClass();
        // The source is gathered into one list, which is then mapped by CardViewDelegate.
        io.reactivex.Single items = getContacts(repartitionPolicy);
        CardViewDelegate mapper = new CardViewDelegate(this, repartitionPolicy, (byte) 10);
        return new MappedSingle(items, mapper, (byte) 0);
    }

    public final ObservableWrapper createAuthRequest(FilterState sub, String token) {
        sub.getClass();
        token.getClass();
        byte[] bytes = sub.uri.getRawUriString().getBytes(java.nio.charset.StandardCharsets.UTF_8);
        bytes.getClass();
        // Flag 2 is Base64.NO_WRAP, so the encoded filter key has no line breaks.
        final String encodedViewmode = Base64.encodeToString(bytes, 2);
        RepositoryCallable task = new RepositoryCallable(token, encodedViewmode, this, (byte) 0);
        CallableSingle deferred = new CallableSingle(task, (byte) 5);
        ErrorLogger2 fallback = new ErrorLogger2((byte) 2);
        // Nothing runs until subscription because the callable is deferred, and observeStatus
        // caches the result.
        return new ObservableWrapper(deferred, fallback, null);
    }

    public final Observable merge(String token, List sets, boolean performLoad, boolean skipHidden) {
        token.getClass();
        sets.getClass();
        boolean empty = sets.isEmpty();
        EmptyItems emptyItems = EmptyItems.INSTANCE;
        if (!empty) {
            if (sets.size() == 1) {
                // A single filter is observed even when hidden, whatever skipHidden is, and its
                // value is wrapped into a list.
                return this.observeStatus(token, (FilterState) UrlUtils.single(sets), performLoad).map(RepositoryFunctions.listWrapper);
            }

            ArrayList statuses = new ArrayList<>(sets.size());

            for (FilterState sub : (List<FilterState>) sets) {
                // With several filters, hidden ones are included only when skipHidden is true; if
                // none remain, EmptyItems is emitted.
                if (!sub.isUser || skipHidden) {
                    statuses.add(this.observeStatus(token, sub, performLoad));
                }
            }

            return statuses.isEmpty()
                    ? Observable.just(emptyItems)
                    : Observable.combineLatest(statuses, RepositoryFunctions.listCombiner);
        } else {
            return Observable.just(emptyItems);
        }
    }

    static {
        TAG = LogUtils.getTag(Repository2.class);
    }
}
