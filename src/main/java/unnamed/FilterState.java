/*
 * A person an account knows: its address, whether it is the account's own user, its registered
 * name, when it was added, whether it confirmed or is banned, and the one-to-one conversation
 * that the account has with it (an observable address, null when none).
 */
package unnamed;

public final class FilterState {
    public final ContactAccount uri;
    public final boolean isUser;
    public String username;
    public long addedDate;
    public boolean confirmed;
    public boolean banned;
    public final Subscriptions conversationUri = new Subscriptions(null);
    /** The contact's profile while it is being fetched and kept; dropped when the fetch fails, so the next request fetches again. */
    public Object pendingResult;
    /** The subscriber that follows the contact's presence now; a new one replaces it, and it is cleared when disposed. */
    public ResultSubscriber2 subscriber;
    /** The contact itself, as a stream: its current state first; observers read its name from it. */
    public final Subscriptions observable = new Subscriptions(this);
    /** The contact's current profile (an EmptyResults), null until one is known; statusSource keeps the one it shows here. */
    public final Subscriptions profileSubject = new Subscriptions(null);
    /** The lookup of the contact's name once one was started; null before. */
    public CacheValue cache;
    /**
     * The contact's presence (OFFLINE first, then what the daemon tells), shared by its observers
     * and followed until 5 seconds after the last one leaves; null until first observed.
     */
    public io.reactivex.Observable<Object> refCounted;
    /** The load of the profile the app holds for the contact (a CachedLoader), once started. */
    public CacheValue backgroundLoad;
    /** The load of the profile the daemon keeps for the peer (a CachedLoader), once started. */
    public CacheValue authRequest;
    /** The background load once it is started. */
    public final io.reactivex.subjects.BehaviorSubject<Object> loadSubject = io.reactivex.subjects.BehaviorSubject.create();
    /** The load of the daemon's profile once it is started. */
    public final io.reactivex.subjects.BehaviorSubject<Object> authSubject = io.reactivex.subjects.BehaviorSubject.create();
    /**
     * The contact's profile (an EmptyResults) once both loads gave one: the daemon's when it has
     * a name or a picture, else the one the app holds.
     */
    public final io.reactivex.Observable<Object> statusSource = io.reactivex.Observable.combineLatest(
            authSubject.switchMap(HandlerObservable::toObservable),
            loadSubject.switchMap(HandlerObservable::toObservable),
            (stored, held) -> {
                EmptyResults profile = (EmptyResults) stored;
                return (profile.name != null && !profile.name.isEmpty()) || profile.picture != null ? profile : held;
            }).doOnNext(profileSubject::setValue);
    /** Whether the contact is active; active contacts are listed and sorted first. */
    public boolean active;

    public FilterState(ContactAccount uri, boolean isUser) {
        this.uri = uri;
        this.isUser = isUser;
    }

    public boolean isBanned() {
        return banned;
    }

    public boolean isActive() {
        return active;
    }
}
