/*
 * Cast function chosen by tag: invoke returns its argument when it has the tag's type, else null.
 * Tag 10 casts to Dispatcher.
 */
package unnamed;

public final class SafeCastFunction {
    public final byte tag;

    public SafeCastFunction(byte tag) {
        this.tag = tag;
    }

    public Object invoke(Object value) {
        switch (tag) {
            case 10:
                return value instanceof Dispatcher ? value : null;
            default:
                throw new IllegalStateException("Unknown cast tag " + tag);
        }
    }
}
