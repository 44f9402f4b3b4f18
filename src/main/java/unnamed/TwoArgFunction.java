/*
 * Function of two arguments; it is Kotlin's Function2.
 */
package unnamed;

public interface TwoArgFunction extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
