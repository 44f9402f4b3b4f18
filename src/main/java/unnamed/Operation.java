/*
 * A function object of any arity; it is Kotlin's Function marker.
 */
package unnamed;

public interface Operation extends kotlin.Function {
}
