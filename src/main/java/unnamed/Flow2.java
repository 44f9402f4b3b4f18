/*
 * Short cut for mapping a source that already holds its one value (a Supplier such as
 * ScalarPublisher, or NullSupplier for none): the mapper runs at once on that value and the
 * observer is subscribed to the mapped source directly, with no merging operator in between.
 */
package unnamed;

import java.util.Objects;
import java.util.function.Supplier;

public final class Flow2 {

    // true when the source was a Supplier and the observer has been served.
    public static boolean tryEmit(SubjectObservable source, Observer observer, Consumer2 mapper) {
        if (!(source instanceof Supplier)) {
            return false;
        }
        SubjectObservable mapped;
        try {
            Object value = ((Supplier) source).get();
            if (value == null) {
                observer.onSubscribe(EmptyDisposable.INSTANCE);
                observer.onComplete();
                return true;
            }
            mapped = (SubjectObservable) Objects.requireNonNull(mapper.apply(value), "The mapper returned a null source");
        } catch (Throwable error) {
            Exceptions.rethrowFatal(error);
            EmptyDisposable.error(error, observer);
            return true;
        }
        if (mapped instanceof Supplier) {
            Object inner;
            try {
                inner = ((Supplier) mapped).get();
            } catch (Throwable error) {
                Exceptions.rethrowFatal(error);
                EmptyDisposable.error(error, observer);
                return true;
            }
            if (inner == null) {
                observer.onSubscribe(EmptyDisposable.INSTANCE);
                observer.onComplete();
                return true;
            }
            ScalarValueTask task = new ScalarValueTask(observer, inner);
            observer.onSubscribe(task);
            task.run();
            return true;
        }
        mapped.onResult(observer);
        return true;
    }
}
