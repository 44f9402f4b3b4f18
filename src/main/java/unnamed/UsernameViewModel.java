/*
 * View model of the username screen (UsernameFragment). state's flow holds the screen's
 * UsernameUiState; setStep and setUsername replace it, keeping the other values.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

public final class UsernameViewModel extends ViewModel {
    public static final String TAG = LogUtils.getTag(UsernameViewModel.class);
    /** Set by the screen when it is attached. */
    public AccountService accountService;
    public final UiStateHolder state = new UiStateHolder();

    public UsernameViewModel() {
        state.flow.setValue(new UsernameUiState("", null, UsernameState.RESET));
    }

    public void setStep(UsernameStep step) {
        UsernameUiState current = (UsernameUiState) state.flow.getValue();
        state.flow.setValue(new UsernameUiState(current.username, step, current.state));
    }

    public void setUsername(String username) {
        UsernameUiState current = (UsernameUiState) state.flow.getValue();
        state.flow.setValue(new UsernameUiState(username, current.step, current.state));
    }
}
