/*
 * The profile screen's state: account holds the current AccountState as a state flow, which the
 * screen reads when its view is made and follows while the view exists. Until an account is
 * dispatched to it, it holds a non-Jami account with no status.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

public class ProfileViewModel extends ViewModel {
    public final DispatcherRef account = new DispatcherRef(new AccountState(false, null));
}
