/*
 * The importing side of linking a device: follows the add-device signals of the account being
 * imported and keeps the step the import screen shows in state (Idle at first). Work it starts,
 * such as looking up the other device's name, is delivered on scheduler and kept in disposables.
 */
package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class SignalHandler {
    public static final String TAG = "SignalHandler";

    public final AccountService accountService;
    public final ExecutorFactory scheduler;
    public final CompositeDisposable disposables = new CompositeDisposable((byte) 0);
    public final MutableStateFlow state = StateFlowKt.MutableStateFlow(new ImportIdleState());
    /** The account being imported, once the daemon made it; null before. */
    public DeviceAccount account;

    public SignalHandler(AccountService accountService, ExecutorFactory scheduler) {
        this.accountService = accountService;
        this.scheduler = scheduler;
    }
}
