/*
 * What a confirmed username registration on the username screen (fragment) does (kind 3): the
 * username in the screen's state is registered for the current account; combine gets the account
 * password under the key "password" (empty when the account has none), or the account key
 * under "key" when it was unlocked by biometrics.
 */
package unnamed;

import net.valdedor.daemon.JamiService;

public final class FragmentAction implements BinaryOperation {
    public final UsernameFragment fragment;
    public final byte kind;

    public FragmentAction(UsernameFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object combine(Object key, Object password) {
        UsernameViewModel viewModel = fragment.getViewModel();
        DeviceAccount account = viewModel.accountService.getCurrentAccount();
        String username = ((UsernameUiState) viewModel.state.flow.getValue()).username;
        JamiService.registerName(account.accountId, username, (String) key, (String) password);
        return kotlin.Unit.INSTANCE;
    }
}
