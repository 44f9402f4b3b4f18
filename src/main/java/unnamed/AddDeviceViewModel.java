package unnamed;

import android.util.Log;

import net.valdedor.daemon.JamiService;

public final class AddDeviceViewModel extends ou4 {
    public static final String TAG = LogUtils.tag(AddDeviceViewModel.class);
    public String accountId;
    public final AccountService accountService;
    public final fk0 disposables = new fk0((byte) 0);
    /**
     * This is null until JamiService.addDevice returns a non-negative id, and nothing shown resets
     * it.
     */
    public Long pendingDeviceId;
    public final ft3 scheduler;
    public final r44 state;
    public final sh3 stateObservable;

    public AddDeviceViewModel(AccountService accountService, ft3 scheduler) {
        accountService.getClass();
        scheduler.getClass();
        this.accountService = accountService;
        this.scheduler = scheduler;
        this.state = e24.c(new InitState(null));
        this.stateObservable = new sh3(this.state);
    }

    /**
     * Disposes every subscription made by addDevice, then cancels the pending operation unless
     * DoneState was reached; with no stored id the cancel does nothing.
     */
    @Override
    public final void b() {
        this.disposables.b();
        if (!(this.state.i() instanceof DoneState)) {
            cancelAddDevice();
        }
    }

    public final void addDevice(String str) {
        if (str.length() == 0 || !h74.a0(str, "jami-auth://", false)) {
            ViewBinder.warn(TAG, "Invalid input: ".concat(str));
            // The error state always follows a plain InitState, so each rejected input produces
            // two separate state updates.
            this.state.k(null, new InitState(null));
            this.state.k(null, new InitState(InputError.INVALID_INPUT));
            return;
        }
        if (str.length() == 59 || str.length() == 83) {
            AccountService accountService2 = this.accountService;
            String str2 = this.accountId;
            if (str2 == null) {
                z92.z("accountId");
                throw null;
            }
            accountService2.getClass();
            if (ViewBinder.mLogService == null) {
                z92.z("mLogService");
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
                if (ViewBinder.mLogService == null) {
                    z92.z("mLogService");
                    throw null;
                }
                Log.e(tag, str3);
                r44 stateFlow = this.state;
                Object data = (addDevice == -1) ? new InitState(InputError.INVALID_INPUT) : new DoneState(AuthError.UNKNOWN);
                stateFlow.k(null, data);
            } else {
                this.pendingDeviceId = addDevice;
                fk0 compositeDisposable = this.disposables;
                // Leftover disposed check; it has no effect.
                if (!compositeDisposable.B) {
                    synchronized (compositeDisposable) {
                        if (compositeDisposable.B) {
                        }
                    }
                }
                // Handles only device events that match this id, on the given scheduler; the
                // subscription is added to disposables so b() ends it.
                i51 subscribe = this.accountService.deviceEvents.m(new DeviceEventFilter(this, addDevice, (byte) 2))
                        .s(this.scheduler)
                        .t(new MultiActionHandler(this, (byte) 28), sx2.e);
                this.disposables.a(subscribe);
            }
            return;
        }
        ViewBinder.warn(TAG, "Invalid input: ".concat(str));
        this.state.k(null, new InitState(null));
        InitState data = new InitState(InputError.INVALID_INPUT);
        r44 stateFlow = this.state;
        stateFlow.k(null, data);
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
                z92.z("accountId");
                throw null;
            }
            AccountService accountService = this.accountService;

            accountService.getClass();
            if (ViewBinder.mLogService == null) {
                z92.z("mLogService");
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
            z92.z("accountId");
            throw null;
        }

        Long pendingDeviceId2 = this.pendingDeviceId;
        pendingDeviceId2.getClass();
        long longValue = pendingDeviceId2;

        AccountService accountService = this.accountService;
        accountService.getClass();
        if (ViewBinder.mLogService == null) {
            z92.z("mLogService");
            throw null;
        }
        Log.i("r5", "Confirm add device");
        accountService.executor.execute(new AccountDeviceTask(accountId, longValue, (byte) 0));
    }
}
