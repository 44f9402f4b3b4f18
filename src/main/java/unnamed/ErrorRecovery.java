/*
 * Error fallback: any Throwable passed to apply_2 is null-checked and replaced by the latest value
 * of the source's values.
 */
package unnamed;

public final class ErrorRecovery implements MapperFunction {
    public final byte kind;
    public final FilterState source;

    public ErrorRecovery(final FilterState source, byte b) {
        this.kind = b;
        this.source = source;
    }

    /**
     * All three branches are identical, so kind does not change the result.
     */
    @Override
    public final Object apply_2(Object obj) {
        switch (this.kind) {
            case 0:
                ((Throwable) obj).getClass();
                return this.source.observable.getValue();
            case 1:
                ((Throwable) obj).getClass();
                return this.source.observable.getValue();
            default:
                ((Throwable) obj).getClass();
                return this.source.observable.getValue();
        }
    }
}
