/*
 * A pseudo-selector whose string form is ":last-of-type"; all constructor arguments pass unchanged
 * to PseudoSelector.
 */
package unnamed;

public final class LastOfTypePseudoSelector extends PseudoSelector {
    @Override
    public final String toString() {
        return ":last-of-type";
    }

    public LastOfTypePseudoSelector(final int a, final int b, final byte kind) {
        super(a, b, kind);
    }
}
