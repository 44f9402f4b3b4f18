/*
 * A context of two or more elements: left holds the earlier ones, element the last added. An
 * element added under a key already present replaces the old one.
 */
package unnamed;

public final class CombinedContext implements Combinator {
    public final Combinator left;
    public final CombinatorElement element;

    public CombinedContext(Combinator left, CombinatorElement element) {
        this.left = left;
        this.element = element;
    }

    /** Adds every element of right to left, each replacing an element of left with its key. */
    public static Combinator plus(Combinator left, Combinator right) {
        if (right == EmptyCoroutineContext.INSTANCE) {
            return left;
        }
        return (Combinator) right.transform(left, (acc, e) -> {
            CombinatorElement added = (CombinatorElement) e;
            Combinator rest = ((Combinator) acc).wrap(added.getKey());
            return rest == EmptyCoroutineContext.INSTANCE ? added : new CombinedContext(rest, added);
        });
    }

    @Override
    public CombinatorElement bind(CombinatorKey key) {
        CombinatorElement found = element.bind(key);
        return found != null ? found : left.bind(key);
    }

    @Override
    public Combinator compose(Combinator combinator) {
        return plus(this, combinator);
    }

    @Override
    public Combinator wrap(CombinatorKey key) {
        if (element.bind(key) != null) {
            return left;
        }
        Combinator newLeft = left.wrap(key);
        if (newLeft == left) {
            return this;
        }
        return newLeft == EmptyCoroutineContext.INSTANCE ? element : new CombinedContext(newLeft, element);
    }

    @Override
    public Object transform(Object object, BinaryOperation binaryOperation) {
        return binaryOperation.combine(left.transform(object, binaryOperation), element);
    }

    @Override
    public String toString() {
        return "[" + transform("", (acc, e) -> ((String) acc).isEmpty() ? e.toString() : acc + ", " + e) + "]";
    }
}
