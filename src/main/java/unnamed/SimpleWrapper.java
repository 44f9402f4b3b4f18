/*
 * The plain wrapper: it only holds its value.
 */
package unnamed;

public final class SimpleWrapper extends Wrapper {
    public final WrappedValue value;

    public SimpleWrapper(WrappedValue value) {
        this.value = value;
    }
}
