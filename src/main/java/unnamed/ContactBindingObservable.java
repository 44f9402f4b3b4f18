/*
 * Stream built on a stream of contacts (FilterState); kind picks what it emits.
 * 2 - follows the latest contact, and for each change of it emits a ContactBinding of the
 *     contact's registered name ("" when it has none) and its ContactAccount.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.Observer;

public final class ContactBindingObservable extends Observable<Object> {
    public final Observable<?> source;
    public final byte kind;

    public ContactBindingObservable(Observable<?> source, byte kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(Observer<? super Object> observer) {
        source.switchMap(value -> ((FilterState) value).observable.map(changed -> {
            FilterState contact = (FilterState) changed;
            String name = contact.username;
            return (Object) new ContactBinding(name == null ? "" : name, contact.uri);
        })).subscribe(observer);
    }
}
