/*
 * Declares binding by key, composition with another combinator, wrapping by key, and transforming
 * a value with a BinaryOperation.
 */
package unnamed;

public interface Combinator extends CoroutineContext {
    CombinatorElement bind(CombinatorKey key);

    Combinator compose(Combinator combinator);

    Combinator wrap(CombinatorKey key);

    Object transform(Object object, BinaryOperation binaryOperation);
}
