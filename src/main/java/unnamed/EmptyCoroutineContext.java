/*
 * The context without elements: nothing is found in it, and adding a context gives that context.
 */
package unnamed;

public final class EmptyCoroutineContext implements Combinator {
    public static final EmptyCoroutineContext INSTANCE = new EmptyCoroutineContext();

    private EmptyCoroutineContext() {
    }

    @Override
    public CombinatorElement bind(CombinatorKey key) {
        return null;
    }

    @Override
    public Combinator compose(Combinator combinator) {
        return combinator;
    }

    @Override
    public Combinator wrap(CombinatorKey key) {
        return this;
    }

    @Override
    public Object transform(Object object, BinaryOperation binaryOperation) {
        return object;
    }

    @Override
    public String toString() {
        return "EmptyCoroutineContext";
    }
}
