/*
 * A function object of any arity (ValueSupplier is the one without arguments); it is Kotlin's
 * Function marker.
 */
package unnamed;

public interface Accessor extends kotlin.Function {
}
