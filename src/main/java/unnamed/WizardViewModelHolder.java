/*
 * The view model of a device-link or account wizard screen; uiState carries the screen's state.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

public class WizardViewModelHolder extends ViewModel {
    public final UiStateHolder uiState = new UiStateHolder();
}
