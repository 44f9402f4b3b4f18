/*
 * Tests stream values; kind 4: the call is ongoing.
 */
package unnamed;

import io.reactivex.functions.Predicate;

public final class ObservablePredicate implements Predicate<Object> {
    public final byte kind;

    public ObservablePredicate(byte kind) {
        this.kind = kind;
    }

    @Override
    public boolean test(Object value) {
        return ((CallSession) value).isOngoing();
    }
}
