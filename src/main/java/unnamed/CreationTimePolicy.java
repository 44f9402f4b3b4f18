/*
 * Hands a chain on under its own type: subscribing subscribes the wrapped source with the same
 * observer, so callers see neither the chain's class nor its operators.
 */
package unnamed;

public final class CreationTimePolicy extends SingleChain {
    public final SingleValueSource source;

    public CreationTimePolicy(SingleValueSource source) {
        this.source = source;
    }

    @Override
    public final void execute(SingleValueObserver observer) {
        source.j(observer);
    }
}
