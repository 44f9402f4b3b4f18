/*
 * The subscriptions a screen holds while its view exists; dispose ends them all.
 */
package unnamed;

public final class DisposableContainer extends CompositeDisposable {
    public DisposableContainer(byte kind) {
        super(kind);
    }
}
