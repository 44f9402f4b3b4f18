/*
 * A CompositeDisposable under the name some operators give it.
 */
package unnamed;

public final class DisposableGroup extends CompositeDisposable {
    public DisposableGroup(byte kind) {
        super(kind);
    }
}
