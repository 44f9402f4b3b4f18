/*
 * A group of subscriptions owned by one screen or row, cleared or disposed together.
 */
package unnamed;

public final class DisposableBag extends CompositeDisposable {
    public DisposableBag(byte kind) {
        super(kind);
    }
}
