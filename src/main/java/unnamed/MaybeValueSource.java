/*
 * A source of at most one value (RxJava's Maybe) under the short name some callers still use for
 * it; MultiDispatcher kind 4 wraps one in a MappedSource.
 */
package unnamed;

public abstract class MaybeValueSource extends OptionalSource {
}
