/*
 * Base of an operator on one upstream SubjectObservable, kept in callback; subclasses subscribe
 * their own observers to it in subscribeActual.
 */
package unnamed;

public abstract class DefaultObservable extends SubjectObservable {
    public final SubjectObservable callback;

    public DefaultObservable(SubjectObservable callback) {
        this.callback = callback;
    }
}
