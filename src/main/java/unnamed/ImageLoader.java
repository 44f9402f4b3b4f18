/*
 * A source of exactly one value or an error (a CacheValue) whose subclasses do their work in
 * execute, with the SingleValueObserver that subscribe was given.
 */
package unnamed;

public abstract class ImageLoader extends CacheValue {

    @Override
    public final void subscribeActual(SingleValueObserver observer) {
        execute(observer);
    }

    public abstract void execute(SingleValueObserver observer);

    /** A source giving value at once. */
    public static CallableSingle just(Object value) {
        return new CallableSingle(value, (byte) 0);
    }
}
