/*
 * A two-argument function: score maps a pair of values to a result (a comparison when it orders
 * them). It is also a Kotlin Function2, so Kotlin code can call it as a function.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public interface Scorer extends Function2 {
    Object score(Object a, Object b);

    @Override
    default Object invoke(Object a, Object b) {
        return score(a, b);
    }
}
