/*
 * The mapping function EmptyConsumer applies: hands the value on unchanged.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ValueTransform implements Function1<Object, Object> {
    public static final ValueTransform INSTANCE = new ValueTransform();

    private ValueTransform() {
    }

    @Override
    public Object invoke(Object value) {
        return value;
    }
}
