/*
 * Where a MediaCallHandler publishes pairs of values for the account screen: AccountPresenter
 * shows each pair (a ContactBinding) with the current settings value. Pairs sent to pairs reach
 * observers of updates: the latest pair first, then every new one.
 */
package unnamed;

import io.reactivex.subjects.BehaviorSubject;

public final class UpdateRegistry {
    public final BehaviorSubject<ContactBinding> pairs = BehaviorSubject.create();
    public final SubjectObservable updates = new RxSourceObservable(pairs);
}
