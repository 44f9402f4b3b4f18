/*
 * Base of a context element stored under a fixed key: bind finds it only by that key, wrap with
 * that key leaves the empty context, transform applies the operation once to it, and compose
 * joins it with another context.
 */
package unnamed;

public abstract class AbstractCoroutineContextElement implements CombinatorElement {
    public final CoroutineContextKey key;

    public AbstractCoroutineContextElement(CoroutineContextKey key) {
        this.key = key;
    }

    @Override
    public CombinatorKey getKey() {
        return key;
    }

    @Override
    public CombinatorElement bind(CombinatorKey key) {
        return this.key == key ? this : null;
    }

    @Override
    public Combinator compose(Combinator combinator) {
        return CombinedContext.plus(this, combinator);
    }

    @Override
    public Combinator wrap(CombinatorKey key) {
        return this.key == key ? EmptyCoroutineContext.INSTANCE : this;
    }

    @Override
    public Object transform(Object object, BinaryOperation binaryOperation) {
        return binaryOperation.combine(object, this);
    }
}
