/*
 * Routes clicks from the account settings screen to one of thirteen actions, chosen by the byte
 * given at construction, so one class serves many buttons. Most actions read the owning
 * AccountSettingsFragment at click time. Its account and flag feed dialogs, its presenter resolves
 * sub-pages, and its launchers start other screens. Actions that need an account do nothing when
 * the fragment's account is null. The dialog-opening actions still go ahead in that case, with a
 * null id. Sub-page actions take the id from the presenter rather than from the fragment.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;

import cx.ring.linkdevice.view.LinkDeviceExportSideActivity;

public final class ActionClickListener3 implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Values 0 to 11 have their own cases; every other value,
     * including negative bytes, falls through to the device-export launch in the default branch.
     */
    public final byte action;
    public final AccountSettingsFragment fragment;

    public ActionClickListener3(AccountSettingsFragment settingsFragment, byte b) {
        this.action = b;
        this.fragment = settingsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        byte b = this.action;
        String str = null;
        // Each case reads state from the fragment when the click happens rather than capturing it
        // at construction, so later changes to the account are seen.
        AccountSettingsFragment owner = this.fragment;
        switch (b) {
            case 0: {
                String sectionTag = AccountSectionFragment.TAG;
                AccountDialog dialog = new AccountDialog();
                Bundle h = new Bundle();
                AccountInfo account = owner.account;
                // With no account loaded, the id key is stored with a null value instead of being
                // left out, so the dialog receives the key either way.
                h.putString(AccountArgs.KEY_ACCOUNT_ID, account != null ? account.accountId : str);
                h.putBoolean(AccountArgs.KEY_ACCOUNT_FLAG, owner.accountFlag);
                dialog.Q1(h);
                // The listener is attached after the arguments bundle is handed to Q1 and before
                // c2 is called with the fragment's b1 and the shared dialog tag.
                dialog.listener = new AccountDialogCallback(owner, (byte) 0);
                dialog.c2(owner.b1(), AccountSettingsFragment.DIALOG_TAG);
                return;
            }
            case 1: {
                String sectionTag = AccountSectionFragment.TAG;
                AccountInfo account = owner.account;
                if (account != null) {
                    String accountId = account.accountId;
                    boolean z = false;
                    // A stored biometric credential for this account id decides the path. With
                    // one, a confirmation dialog opens whose positive button runs
                    // AccountDialogClickListener; without one, a password prompt opens and
                    // AccountPasswordListener handles it.
                    if (BiometricHelper.findCredential(owner.N1(), accountId) != null) {
                        z = true;
                    }
                    Log.w(AccountSettingsFragment.TAG, "hasBiometric: " + z);
                    if (z) {
                        DialogBuilder builder = new DialogBuilder(owner.N1());
                        builder.setTitle(2132017211);
                        builder.params.iconId = 2131231290;
                        builder.setPositiveButton(2132018108, new AccountDialogClickListener(owner, accountId, (byte) 0));
                        // The negative button has a null listener, so pressing it only dismisses
                        // the dialog.
                        builder.setNegativeButton(17039360, null);
                        builder.show();
                    } else {
                        PasswordDialog passwordDialog = new PasswordDialog();
                        passwordDialog.listener = new AccountPasswordListener(owner, accountId, (byte) 1);
                        passwordDialog.c2(owner.b1(), AccountSettingsFragment.DIALOG_TAG);
                    }
                }
                return;
            }
            case 2: {
                String sectionTag = AccountSectionFragment.TAG;
                AccountInfo account = owner.account;
                if (account != null) {
                    // Biometric authentication is only attempted with a loaded account. The prompt
                    // text comes from a fragment string resource, and the outcome goes to
                    // AccountResultCallback.
                    BiometricHelper.authenticate(owner, account, owner.d1(2132017269), new AccountResultCallback(owner, (byte) 2));
                }
                return;
            }
            case 3: {
                String tag = AccountSettingsFragment.TAG;
                owner.onEditClicked();
                return;
            }
            case 4: {
                String tag = AccountSettingsFragment.TAG;
                TextInputDialog textInputDialog = new TextInputDialog();
                Bundle h2 = new Bundle();
                AccountInfo account = owner.account;
                h2.putString(AccountArgs.KEY_ACCOUNT_ID, account != null ? account.accountId : str);
                h2.putBoolean(AccountArgs.KEY_ACCOUNT_FLAG, owner.accountFlag);
                textInputDialog.Q1(h2);
                // Unlike case 0, the fragment itself receives the result, and the dialog is shown
                // under the fragment's TAG rather than DIALOG_TAG.
                textInputDialog.listener = owner;
                textInputDialog.c2(owner.b1(), AccountSettingsFragment.TAG);
                return;
            }
            case 5: {
                String tag = AccountSettingsFragment.TAG;
                AccountSettingsPresenter presenter = (AccountSettingsPresenter) owner.getPresenter();
                // The presenter's view may be null when no view is attached, and then the click is
                // ignored. The same guard repeats in cases 6 to 8 and 10.
                AccountSettingsFragment settingsView = (AccountSettingsFragment) presenter.getView();
                if (settingsView != null) {
                    String id = presenter.accountId;
                    Fragment page = new AccountSectionFragment();
                    Bundle args = new Bundle();
                    // The account id here comes from the presenter, not from owner.account.
                    args.putString(AccountArgs.KEY_ACCOUNT_ID, id);
                    page.Q1(args);
                    // Cases 5 to 8 differ only in the sub-fragment class and the tag it is shown
                    // under, which lets showSubFragment tell the pages apart.
                    settingsView.showSubFragment(page, AccountSectionFragment.TAG);
                }
                return;
            }
            case 6: {
                String tag = AccountSettingsFragment.TAG;
                AccountSettingsPresenter presenter = (AccountSettingsPresenter) owner.getPresenter();
                AccountSettingsFragment settingsView = (AccountSettingsFragment) presenter.getView();
                if (settingsView != null) {
                    String id = presenter.accountId;
                    Fragment page = new AccountOptionsFragment();
                    Bundle args = new Bundle();
                    args.putString(AccountArgs.KEY_ACCOUNT_ID, id);
                    page.Q1(args);
                    settingsView.showSubFragment(page, AccountOptionsFragment.TAG);
                }
                return;
            }
            case 7: {
                String tag = AccountSettingsFragment.TAG;
                AccountSettingsPresenter presenter = (AccountSettingsPresenter) owner.getPresenter();
                AccountSettingsFragment settingsView = (AccountSettingsFragment) presenter.getView();
                if (settingsView != null) {
                    String id = presenter.accountId;
                    Fragment page = new AccountPanelFragment();
                    Bundle args = new Bundle();
                    args.putString(AccountArgs.KEY_ACCOUNT_ID, id);
                    page.Q1(args);
                    settingsView.showSubFragment(page, AccountPanelFragment.TAG);
                }
                return;
            }
            case 8: {
                String tag = AccountSettingsFragment.TAG;
                AccountSettingsPresenter presenter = (AccountSettingsPresenter) owner.getPresenter();
                AccountSettingsFragment settingsView = (AccountSettingsFragment) presenter.getView();
                if (settingsView != null) {
                    String id = presenter.accountId;
                    Fragment page = new AccountDetailsFragment();
                    Bundle args = new Bundle();
                    args.putString(AccountArgs.KEY_ACCOUNT_ID, id);
                    page.Q1(args);
                    settingsView.showSubFragment(page, AccountDetailsFragment.TAG);
                }
                return;
            }
            case 9: {
                String tag = AccountSettingsFragment.TAG;
                ((AccountSettingsPresenter) owner.getPresenter()).onActionRequested();
                return;
            }
            case 10: {
                String tag = AccountSettingsFragment.TAG;
                AccountSettingsFragment settingsView = (AccountSettingsFragment) ((AccountSettingsPresenter) owner.getPresenter()).getView();
                if (settingsView != null) {
                    ResultLauncher launcher = settingsView.requestLauncher;
                    LaunchRequest request = new LaunchRequest();
                    // The request always uses RequestKind.DEFAULT, and launch is given a null
                    // second argument.
                    request.kind = RequestKind.DEFAULT;
                    launcher.launch(request, null);
                }
                return;
            }
            case 11: {
                String tag = AccountSettingsFragment.TAG;
                HostActivity h3 = owner.W0();
                BackDispatcher t;
                // A missing host activity or a missing back dispatcher ends the click without
                // effect.
                if (h3 == null || (t = h3.getBackDispatcher()) == null) {
                    return;
                }
                t.handleBack();
                return;
            }
            default: {
                String tag = AccountSettingsFragment.TAG;
                AccountInfo accountInfo = owner.account;
                if (accountInfo != null) {
                    String accountId = accountInfo.accountId;
                    // The account id travels as the "cx.ring.accountId" extra, so the export
                    // activity must read that exact key. Nothing is launched without an account.
                    owner.galleryLauncher.launch(new Intent(owner.N1(), LinkDeviceExportSideActivity.class).putExtra("cx.ring.accountId", accountId), null);
                }
                return;
            }
        }
    }
}
