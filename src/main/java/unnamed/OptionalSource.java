/*
 * A source of at most one value: RxJava's Maybe.
 */
package unnamed;

import io.reactivex.Maybe;

public abstract class OptionalSource extends Maybe<Object> {
}
