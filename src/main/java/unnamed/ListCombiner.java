/*
 * Combines the latest values of the loaders of the items in target; kind says how:
 * 1 - the items paired with TRUE when any loader's latest value is TRUE, else FALSE.
 */
package unnamed;

import io.reactivex.functions.Function;

public final class ListCombiner implements Function<Object[], ContactBinding> {
    public final Object target;
    public final byte kind;

    public ListCombiner(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public ContactBinding apply(Object[] values) {
        for (Object value : values) {
            if (Boolean.TRUE.equals(value)) {
                return new ContactBinding(target, Boolean.TRUE);
            }
        }
        return new ContactBinding(target, Boolean.FALSE);
    }
}
