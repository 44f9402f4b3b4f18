/*
 * The video sinks of a call or conference: the current entries (sinks) and sinksSubject, which
 * hands every change on as the whole current list.
 */
package unnamed;

import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.List;

public final class SinkRegistry {
    public final ArrayList<SinkEntry> sinks = new ArrayList<>();
    public final ListSubject sinksSubject = new ListSubject();

    /** The sink list as a stream: observers get the latest list first, then each new one. */
    public static final class ListSubject extends io.reactivex.Observable<Object> {
        private final BehaviorSubject<Object> subject = BehaviorSubject.create();

        /** Publishes a copy of the list, so later changes to the list do not reach observers. */
        public void emit(List<?> list) {
            subject.onNext(new ArrayList<>(list));
        }

        @Override
        protected void subscribeActual(io.reactivex.Observer<? super Object> observer) {
            subject.subscribe(observer);
        }
    }
}
