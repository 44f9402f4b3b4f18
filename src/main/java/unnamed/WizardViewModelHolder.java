/*
 * The view model of a device-link or account wizard screen; uiState carries the screen's state.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

import net.valdedor.daemon.JamiService;

public class WizardViewModelHolder extends ViewModel {
    public final UiStateHolder uiState = new UiStateHolder();
    /** The account being exported to a new device; set by the screen that opens the export. */
    public String accountId;

    /**
     * The new device's authentication uri was scanned: the daemon starts linking it to the account
     * and the export shows it is connecting, or shows the error when the daemon refuses.
     */
    public void onAuthUriScanned(String authUri) {
        long operation = accountId == null ? -1 : JamiService.addDevice(accountId, authUri);
        if (operation < 0) {
            uiState.flow.setValue(new ExportErrorState(new ErrorInfo("Failed to add device: " + authUri)));
        } else {
            uiState.flow.setValue(new ExportConnectingState());
        }
    }

    /** The authentication code scanned from the new device; null until one is scanned. */
    public String authCode;

    /** Export side: the new device's code was scanned; the devices now connect. */
    public void onCodeScanned(String code) {
        authCode = code;
        uiState.flow.setValue(new ExportConnectingState());
    }
}
