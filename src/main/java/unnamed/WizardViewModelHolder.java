/*
 * The view model of a device-link or account wizard screen; uiState carries the screen's state.
 * Export side (startExport): a scanned code starts the first-commit export model (AddDeviceViewModel),
 * whose states show as ExportUiState. Import side (startImport): the new device's account is made
 * (named after the device's model) and its link signals go through SignalHandler (TaggedDispatcher
 * kind 22), whose states show here; a failed link removes it, and so does leaving before the link ended.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

import net.valdedor.daemon.JamiService;

public class WizardViewModelHolder extends ViewModel {
    public final UiStateHolder uiState = new UiStateHolder();
    /** The account being exported to a new device; set by the screen that opens the export. */
    public String accountId;

    /**
     * The new device's authentication uri was scanned (TV): it is linked as a scanned code is
     * (onCodeScanned); without an export started there is no account to link it to.
     */
    public void onAuthUriScanned(String authUri) {
        if (addDevice == null) {
            uiState.flow.setValue(new ExportErrorState(new ErrorInfo("Failed to add device: " + authUri)));
        } else {
            onCodeScanned(authUri);
        }
    }

    /** The authentication code scanned from the new device; null until one is scanned. */
    public String authCode;

    /** Export side: links a new device to the account (startExport). */
    public AddDeviceViewModel addDevice;
    /** Import side: follows the new device's link (startImport). */
    public SignalHandler importHandler;
    /** Import side: shows importHandler's states as uiState until cleared. */
    public kotlinx.coroutines.Job importStates;
    public final CompositeDisposable disposables = new CompositeDisposable((byte) 0);

    /** Export side: the new device's code was scanned; the devices now connect. */
    public void onCodeScanned(String code) {
        authCode = code;
        uiState.flow.setValue(new ExportConnectingState());
        addDevice.addDevice(code);
        // The export model's handler of each signal was subscribed first, so it has run when this one reads its state.
        disposables.add(addDevice.accountService.deviceEvents.observeOn(UiSchedulers.mainThread())
                .subscribe(signal -> showExportState(), ErrorHandlers.ON_ERROR));
        showExportState();
    }

    /** Export side, on the screen's start: the export model for the account. */
    public void startExport(AccountService accountService, String accountId) {
        this.accountId = accountId;
        addDevice = new AddDeviceViewModel(accountService, UiSchedulers.mainThread());
        addDevice.accountId = accountId;
    }

    /** Shows the export model's state: the device asking to join waits for the user's confirmation (its address); done or failed ends the export. */
    public void showExportState() {
        Object state = addDevice.state.getValue();
        if (state instanceof AuthenticatingState) {
            // Asked once: later events of the link leave the question as it is.
            if (!(uiState.flow.getValue() instanceof ExportTokenState)) {
                uiState.flow.setValue(new ExportTokenState(((AuthenticatingState) state).peerAddress));
            }
        } else if (state instanceof DoneState) {
            AuthError error = ((DoneState) state).error;
            uiState.flow.setValue(error == null ? new ExportDoneState() : new ExportErrorState(new ErrorInfo(error.value)));
        } else if (state instanceof InitState && ((InitState) state).error != null) {
            uiState.flow.setValue(new ExportErrorState(new ErrorInfo("Failed to add device: " + authCode)));
        }
    }

    /** Import side, on the screen's start: makes the new device's account, which waits to be linked. */
    public void startImport(AccountService accountService) {
        importHandler = new SignalHandler(accountService, UiSchedulers.mainThread());
        // The handler's states show at once: those of the link's signals and the other device's name that PasswordCheck finds.
        importStates = kotlinx.coroutines.flow.FlowKt.launchIn(kotlinx.coroutines.flow.FlowKt.onEach(importHandler.state, (state, next) -> {
            uiState.flow.setValue(state);
            return kotlin.Unit.INSTANCE;
        }), kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getUnconfined()));
        // Subscribed before the account is made, so its first signal (the token) is not missed.
        disposables.add(accountService.deviceEvents.observeOn(UiSchedulers.mainThread()).subscribe(value -> {
            AddDeviceSignal signal = (AddDeviceSignal) value;
            if (signal.operationId == null && signal.accountId.equals(accountId)) {
                // The account as the daemon made it (and as it is loaded again once linked).
                importHandler.account = accountService.getAccount(accountId);
                new TaggedDispatcher(importHandler, (byte) 22).accept(signal);
                Object state = importHandler.state.getValue();
                // A link that failed leaves no account without an identity behind, as a failed archive import does.
                if (state instanceof ImportDoneState && ((ImportDoneState) state).error != null) {
                    accountService.removeAccount(accountId);
                }
            }
        }, ErrorHandlers.ON_ERROR));
        java.util.HashMap<String, String> details = new java.util.HashMap<>();
        details.put("Account.type", "RING");
        details.put("Archive.url", "jami-auth");
        details.put("Account.deviceName", android.os.Build.MODEL);
        accountId = accountService.addAccount(details);
    }

    /** Import side: the account's password (empty when it has none) for the device asking for it. */
    public void authenticate(String password) {
        JamiService.provideAccountAuthentication(accountId, password, "password");
    }

    @Override
    protected void onCleared() {
        disposables.dispose();
        if (importStates != null) {
            importStates.cancel(null);
        }
        // A link left before it ended leaves no account without an identity behind either.
        if (importHandler != null && !(uiState.flow.getValue() instanceof ImportDoneState)) {
            importHandler.accountService.removeAccount(accountId);
        }
        if (addDevice != null) {
            addDevice.onCleared();
        }
    }
}
