/*
 * Routes clicks from the account settings screen to one of thirteen actions, chosen by the byte
 * given at construction, so one class serves many buttons. Most actions read the owning
 * DeviceSettingsFragment at click time. Its account and flag feed dialogs, its presenter resolves
 * sub-pages, and its launchers start other screens. Actions that need an account do nothing when
 * the fragment's account is null. The dialog-opening actions still go ahead in that case, with a
 * null id. Sub-page actions take the id from the presenter rather than from the fragment.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import cx.ring.R;
import cx.ring.linkdevice.view.LinkDeviceExportSideActivity;

public final class ActionClickListener3 implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Values 0 to 11 have their own cases; every other value,
     * including negative bytes, falls through to the device-export launch in the default branch.
     */
    public final byte action;
    public final DeviceSettingsFragment fragment;

    public ActionClickListener3(DeviceSettingsFragment settingsFragment, byte b) {
        this.action = b;
        this.fragment = settingsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        byte b = this.action;
        String str = null;
        // Each case reads state from the fragment when the click happens rather than capturing it
        // at construction, so later changes to the account are seen.
        DeviceSettingsFragment owner = this.fragment;
        switch (b) {
            case 0: {
                String sectionTag = AccountDetailsFragment2.TAG;
                AccountDialog dialog = new AccountDialog();
                Bundle h = new Bundle();
                DeviceAccount account = owner.currentDevice;
                // With no account loaded, the id key is stored with a null value instead of being
                // left out, so the dialog receives the key either way.
                h.putString(AccountFragment.ACCOUNT_ID_KEY, account != null ? account.accountId : str);
                h.putBoolean(AccountFragment.HAS_PASSWORD_KEY, owner.showDevices);
                dialog.setArguments(h);
                // The listener is attached after the arguments bundle is set and before the dialog
                // is shown in the parent fragment manager under the shared dialog tag.
                dialog.listener = new AccountDialogCallback(owner, (byte) 0);
                dialog.show(owner.getParentFragmentManager(), DeviceSettingsFragment.CHANGE_PASSWORD_DIALOG_TAG);
                return;
            }
            case 1: {
                String sectionTag = AccountDetailsFragment2.TAG;
                DeviceAccount account = owner.currentDevice;
                if (account != null) {
                    String accountId = account.accountId;
                    boolean z = false;
                    // A stored biometric credential for this account id decides the path. With
                    // one, a confirmation dialog opens whose positive button runs
                    // RevokeConfirmListener kind 0; without one, a password prompt opens and
                    // PresenterAction kind 1 handles it.
                    if (BiometricHelper.findCredential(owner.requireContext(), accountId) != null) {
                        z = true;
                    }
                    Log.w(DeviceSettingsFragment.LOG_TAG, "hasBiometric: " + z);
                    if (z) {
                        DialogBuilder builder = new DialogBuilder(owner.requireContext());
                        builder.setTitle(R.string.biometric_forget_title);
                        builder.params.iconId = R.drawable.ic_fingerprint;
                        builder.setPositiveButton(R.string.action_confirm, new RevokeConfirmListener(owner, accountId, (byte) 0));
                        // The negative button has a null listener, so pressing it only dismisses
                        // the dialog.
                        builder.setNegativeButton(17039360, null);
                        builder.show();
                    } else {
                        PasswordDialogFragment passwordDialog = new PasswordDialogFragment();
                        passwordDialog.authPresenter = new TabSelectedListener(new PresenterAction(owner, accountId, (byte) 1), (byte) 5);
                        passwordDialog.show(owner.getParentFragmentManager(), DeviceSettingsFragment.CHANGE_PASSWORD_DIALOG_TAG);
                    }
                }
                return;
            }
            case 2: {
                String sectionTag = AccountDetailsFragment2.TAG;
                DeviceAccount account = owner.currentDevice;
                if (account != null) {
                    // Biometric authentication is only attempted with a loaded account. The prompt
                    // text comes from a fragment string resource, and the outcome goes to
                    // AccountResultCallback.
                    BiometricHelper.authenticate(owner, account, owner.getString(R.string.biometric_prompt), new AccountResultCallback(owner, (byte) 2));
                }
                return;
            }
            case 3: {
                String tag = DeviceSettingsFragment.LOG_TAG;
                owner.showRenameDialog();
                return;
            }
            case 4: {
                String tag = DeviceSettingsFragment.LOG_TAG;
                TextInputDialogFragment textInputDialog = new TextInputDialogFragment();
                Bundle h2 = new Bundle();
                DeviceAccount account = owner.currentDevice;
                h2.putString(AccountFragment.ACCOUNT_ID_KEY, account != null ? account.accountId : str);
                h2.putBoolean(AccountFragment.HAS_PASSWORD_KEY, owner.showDevices);
                textInputDialog.setArguments(h2);
                // Unlike case 0, the fragment itself receives the result, and the dialog is shown
                // under the fragment's TAG rather than DIALOG_TAG.
                textInputDialog.presenter = owner;
                textInputDialog.show(owner.getParentFragmentManager(), DeviceSettingsFragment.LOG_TAG);
                return;
            }
            case 5: {
                String tag = DeviceSettingsFragment.LOG_TAG;
                DeviceSettingsViewModel presenter = owner.getPresenter();
                // The presenter's view may be null when no view is attached, and then the click is
                // ignored. The same guard repeats in cases 6 to 8 and 10.
                DeviceSettingsFragment settingsView = (DeviceSettingsFragment) presenter.getView();
                if (settingsView != null) {
                    String id = presenter.accountId;
                    Fragment page = new AccountDetailsFragment2();
                    Bundle args = new Bundle();
                    // The account id here comes from the presenter, not from owner.account.
                    args.putString(AccountFragment.ACCOUNT_ID_KEY, id);
                    page.setArguments(args);
                    // Cases 5 to 8 differ only in the sub-fragment class and the tag it is shown
                    // under, which lets showSubFragment tell the pages apart.
                    settingsView.showFragment(page, AccountDetailsFragment2.TAG);
                }
                return;
            }
            case 6: {
                String tag = DeviceSettingsFragment.LOG_TAG;
                DeviceSettingsViewModel presenter = owner.getPresenter();
                DeviceSettingsFragment settingsView = (DeviceSettingsFragment) presenter.getView();
                if (settingsView != null) {
                    String id = presenter.accountId;
                    Fragment page = new AccountOptionsFragment();
                    Bundle args = new Bundle();
                    args.putString(AccountFragment.ACCOUNT_ID_KEY, id);
                    page.setArguments(args);
                    settingsView.showFragment(page, AccountOptionsFragment.TAG);
                }
                return;
            }
            case 7: {
                String tag = DeviceSettingsFragment.LOG_TAG;
                DeviceSettingsViewModel presenter = owner.getPresenter();
                DeviceSettingsFragment settingsView = (DeviceSettingsFragment) presenter.getView();
                if (settingsView != null) {
                    String id = presenter.accountId;
                    Fragment page = new AccountPanelFragment();
                    Bundle args = new Bundle();
                    args.putString(AccountFragment.ACCOUNT_ID_KEY, id);
                    page.setArguments(args);
                    settingsView.showFragment(page, AccountPanelFragment.TAG);
                }
                return;
            }
            case 8: {
                String tag = DeviceSettingsFragment.LOG_TAG;
                DeviceSettingsViewModel presenter = owner.getPresenter();
                DeviceSettingsFragment settingsView = (DeviceSettingsFragment) presenter.getView();
                if (settingsView != null) {
                    String id = presenter.accountId;
                    Fragment page = new AccountDetailsFragment();
                    Bundle args = new Bundle();
                    args.putString(AccountFragment.ACCOUNT_ID_KEY, id);
                    page.setArguments(args);
                    settingsView.showFragment(page, AccountDetailsFragment.TAG);
                }
                return;
            }
            case 9: {
                String tag = DeviceSettingsFragment.LOG_TAG;
                owner.getPresenter().onActionRequested();
                return;
            }
            case 10: {
                String tag = DeviceSettingsFragment.LOG_TAG;
                DeviceSettingsFragment settingsView = (DeviceSettingsFragment) owner.getPresenter().getView();
                if (settingsView != null) {
                    ActivityResultLauncher launcher = settingsView.permissionLauncher;
                    PickVisualMediaRequest.Builder request = new PickVisualMediaRequest.Builder();
                    // The request always picks images only, and launch is given a null second
                    // argument.
                    request.setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE);
                    launcher.launch(request.build(), null);
                }
                return;
            }
            case 11: {
                String tag = DeviceSettingsFragment.LOG_TAG;
                FragmentActivity h3 = owner.getActivity();
                OnBackPressedDispatcher t;
                // A missing host activity or a missing back dispatcher ends the click without
                // effect.
                if (h3 == null || (t = h3.getOnBackPressedDispatcher()) == null) {
                    return;
                }
                t.onBackPressed();
                return;
            }
            default: {
                String tag = DeviceSettingsFragment.LOG_TAG;
                DeviceAccount accountInfo = owner.currentDevice;
                if (accountInfo != null) {
                    String accountId = accountInfo.accountId;
                    // The account id travels as the "cx.ring.accountId" extra, so the export
                    // activity must read that exact key. Nothing is launched without an account.
                    owner.photoPickerLauncher.launch(new Intent(owner.requireContext(), LinkDeviceExportSideActivity.class).putExtra("cx.ring.accountId", accountId), null);
                }
                return;
            }
        }
    }
}
