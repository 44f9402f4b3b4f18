/*
 * An upstream Disposable2 that is also its queue: a downstream that asks requestFusion may poll
 * it directly instead of receiving items through onNext (mode 1 synchronous, 2 asynchronous, 0
 * refused).
 */
package unnamed;

public interface FusionDisposable extends IntMapper, Disposable2 {
}
