package unnamed;

import android.util.Log;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import net.valdedor.daemon.JamiService;

public final class AddDeviceViewModel extends ViewModel {
    public static final String TAG = LogUtils.getTag(AddDeviceViewModel.class);
    public String accountId;
    public final AccountService accountService;
    public final CompositeDisposable disposables = new CompositeDisposable((byte) 0);
    /**
     * This is null until JamiService.addDevice returns a non-negative id, and nothing shown resets
     * it.
     */
    public Long pendingDeviceId;
    public final ExecutorFactory scheduler;
    public final MutableStateFlow state;
    public final StateFlow stateObservable;

    public AddDeviceViewModel(AccountService accountService, ExecutorFactory scheduler) {
        accountService.getClass();
        scheduler.getClass();
        this.accountService = accountService;
        this.scheduler = scheduler;
        this.state = StateFlowKt.MutableStateFlow(new InitState(null));
        this.stateObservable = FlowKt.asStateFlow(this.state);
    }

    /**
     * Disposes every subscription made by addDevice, then cancels the pending operation unless
     * DoneState was reached; with no stored id the cancel does nothing.
     */
    @Override
    public final void onCleared() {
        this.disposables.dispose();
        if (!(this.state.getValue() instanceof DoneState)) {
            cancelAddDevice();
        }
    }

    public final void addDevice(String str) {
        if (str.length() == 0 || !StringsKt.startsWith(str, "jami-auth://", false)) {
            ViewBinder.log(TAG, "Invalid input: ".concat(str));
            // The error state always follows a plain InitState, so each rejected input produces
            // two separate state updates.
            this.state.setValue(new InitState(null));
            this.state.setValue(new InitState(InputError.INVALID_INPUT));
            return;
        }
        if (str.length() == 59 || str.length() == 83) {
            AccountService accountService2 = this.accountService;
            String str2 = this.accountId;
            if (str2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("accountId");
                throw null;
            }
            accountService2.getClass();
            if (AppLog.mLogService == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mLogService");
                throw null;
            }
            Log.i("r5", "Add device");
            // A negative result means failure. -1 is reported as invalid input in InitState, and
            // any other negative value ends in DoneState with AuthError.UNKNOWN.
            long addDevice = JamiService.addDevice(str2, str);
            if (addDevice < 0) {
                String tag = TAG;
                String str3 = "Failed to add device: " + str + " " + addDevice;
                tag.getClass();
                if (AppLog.mLogService == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mLogService");
                    throw null;
                }
                Log.e(tag, str3);
                MutableStateFlow stateFlow = this.state;
                Object data = (addDevice == -1) ? new InitState(InputError.INVALID_INPUT) : new DoneState(AuthError.UNKNOWN);
                stateFlow.setValue(data);
            } else {
                this.pendingDeviceId = addDevice;
                CompositeDisposable compositeDisposable = this.disposables;
                // Leftover disposed check; it has no effect.
                if (!compositeDisposable.disposed) {
                    synchronized (compositeDisposable) {
                        if (compositeDisposable.disposed) {
                        }
                    }
                }
                // Handles only device events that match this id, on the given scheduler; the
                // subscription is added to disposables so onCleared() ends it.
                Disposable2 subscribe = this.accountService.deviceEvents.filter(new DeviceEventFilter(this, addDevice, (byte) 2))
                        .observeOn(this.scheduler)
                        .subscribe(new MultiActionHandler(this, (byte) 28), ErrorHandlers.ON_ERROR);
                this.disposables.add(subscribe);
            }
            return;
        }
        ViewBinder.log(TAG, "Invalid input: ".concat(str));
        this.state.setValue(new InitState(null));
        InitState data = new InitState(InputError.INVALID_INPUT);
        MutableStateFlow stateFlow = this.state;
        stateFlow.setValue(data);
    }

    /**
     * Does nothing until addDevice has stored an id; otherwise it hands an AccountDeviceTask with
     * flag 1 to the account service's executor.
     */
    public final void cancelAddDevice() {
        long longValue;
        if (this.pendingDeviceId != null) {
            String accountId;
            longValue = this.pendingDeviceId;
            accountId = this.accountId;
            if (accountId == null) {
                Intrinsics.throwUninitializedPropertyAccessException("accountId");
                throw null;
            }
            AccountService accountService = this.accountService;

            accountService.getClass();
            if (AppLog.mLogService == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mLogService");
                throw null;
            }
            Log.i("r5", "Cancel add device");
            accountService.executor.execute(new AccountDeviceTask(accountId, longValue, (byte) 1));
        }
    }

    /**
     * Needs a stored id, because with pendingDeviceId still null the getClass call throws
     * NullPointerException; it sends the same task as cancelAddDevice but with flag 0.
     */
    public final void confirmAddDevice() {
        String accountId = this.accountId;
        if (accountId == null) {
            Intrinsics.throwUninitializedPropertyAccessException("accountId");
            throw null;
        }

        Long pendingDeviceId2 = this.pendingDeviceId;
        pendingDeviceId2.getClass();
        long longValue = pendingDeviceId2;

        AccountService accountService = this.accountService;
        accountService.getClass();
        if (AppLog.mLogService == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mLogService");
            throw null;
        }
        Log.i("r5", "Confirm add device");
        accountService.executor.execute(new AccountDeviceTask(accountId, longValue, (byte) 0));
    }
}
