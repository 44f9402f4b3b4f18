/*
 * Handles clicks for UsernameFragment, with kind choosing the action. Kind 0 moves the username
 * view model into its first editing step. Any other kind opens an account dialog for the current
 * account, with a kind-3 FragmentAction as its callback.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import cx.ring.R;

public final class ActionClickListener implements View.OnClickListener
{
    public final byte kind;
    public final UsernameFragment fragment;

    public ActionClickListener(final UsernameFragment fragment, final byte kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        // default is listed first but, as always in Java, only catches kinds other than 0.
        switch (this.kind) {
            default: {
                final String tag = UsernameFragment.TAG;
                final DeviceAccount p = this.fragment.getViewModel().accountService.getCurrentAccount();
                p.getClass();
                final UsernameFragment t = this.fragment;
                DialogHelper.confirmAction(t, p, t.getString(R.string.register_name_title), new FragmentAction(t, (byte) 3));
                break;
            }
            case 0: {
                final String tag = UsernameFragment.TAG;
                final UsernameViewModel viewModel = this.fragment.getViewModel();
                final UiStateHolder state = viewModel.state;
                final String f = UsernameViewModel.TAG;
                f.getClass();
                // The log service must already be initialised; otherwise throwUninitialized stops
                // the click before any state changes.
                if (AppLog.mLogService == null) {
                    Logger2.throwUninitialized("mLogService");
                    throw null;
                }
                Log.i(f, "'Choose a username' button clicked.");
                // Both branches enter EDITING_USERNAME_INITIAL. Only a non-empty stored username
                // is then passed back through setUsername after the step change.
                if (((UsernameUiState) state.flow.getValue()).username.equals("")) {
                    viewModel.setStep(UsernameStep.EDITING_USERNAME_INITIAL);
                    break;
                }
                viewModel.setStep(UsernameStep.EDITING_USERNAME_INITIAL);
                viewModel.setUsername(((UsernameUiState) state.flow.getValue()).username);
                break;
            }
        }
    }
}
