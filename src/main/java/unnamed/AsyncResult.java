/*
 * A single result that arrives later: subscribe hands it to the observer (onNext, then
 * onComplete), or the error.
 */
package unnamed;

public abstract class AsyncResult {
    public abstract void subscribe(Observer observer);
}
