/*
 * Number conversions and the arity check run before a function object is called with a fixed
 * number of arguments.
 */
package unnamed;

public final class MathUtils {
    private MathUtils() {
    }

    /** Drops the fraction toward zero; NaN gives 0 and values out of int range clamp to its ends. */
    public static int toInt(double value) {
        return (int) value;
    }

    /**
     * A Kotlin function object whose declared arity differs from arity fails with a
     * ClassCastException; null and other objects pass.
     */
    public static void checkArity(int arity, Object block) {
        if (block instanceof kotlin.jvm.internal.FunctionBase && ((kotlin.jvm.internal.FunctionBase) block).getArity() != arity) {
            throw new ClassCastException(block.getClass().getName() + " cannot be cast to kotlin.jvm.functions.Function" + arity);
        }
    }
}
