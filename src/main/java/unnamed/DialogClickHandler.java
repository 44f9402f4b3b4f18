/*
 * One dialog click listener shared by many screens. kind selects the action and target is cast to
 * the type that action expects, so a mismatched pair fails with a ClassCastException on click.
 * Most branches ignore which, and only kinds 4 and 17 pass it on. The actions end or cancel a
 * flow, dismiss a dialog, update a profile, or remove an account.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;

import com.google.android.material.textfield.TextInputEditText;

import cx.ring.client.RingtoneActivity;
import cx.ring.linkdevice.view.LinkDeviceExportSideActivity;
import cx.ring.linkdevice.view.LinkDeviceImportSideActivity;
import cx.ring.tv.account.TVImportWizard;
import cx.ring.tv.settings.TVSettingsFragment;

public final class DialogClickHandler implements DialogInterface.OnClickListener {

    public final byte kind;
    public final Object target;


    // Constructors:


    public DialogClickHandler(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }



    // Overridden methods:



    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0: {
                final HomeFragment fragment = (HomeFragment) target;
                AccountService service = fragment.accountService;
                // The account is removed before the host reports RESULT_OK and finishes. If the
                // fragment is already detached, the removal still happens but no result is set.
                if (service != null) {
                    final String p_accountId = fragment.accountId;
                    p_accountId.getClass();
                    service.removeAccount(p_accountId);
                    Activity activity = fragment.W0();
                    if (activity != null) {
                        activity.setResult(Activity.RESULT_OK, new Intent());
                        activity.finish();
                    }
                }
                else {
                    // A missing service is reported through throwUninitialized with the field
                    // name.
                    Logger2.throwUninitialized("mAccountService");
                    throw null;
                }
                return;
            }
            case 1: {
                PasswordDialogFragment passwordDialogFragment = (PasswordDialogFragment) target;
                // Both flags are passed as false to dismissDialog, the same as in kinds 5, 7 and
                // 15.
                passwordDialogFragment.dismissDialog(false, false);
                return;
            }
            case 2: {
                ContactPresenter presenter = ((ContactFragment) target).presenter;
                final DeviceAccount account = presenter.account;
                // Without a loaded account the click does nothing. Otherwise the subscription is
                // added to the presenter's disposables, and errors go to LOG_RESET_ERROR.
                if (account != null) {
                    presenter.disposables.add(presenter.accountService.observeAccounts("RING")
                            .scheduleOn(presenter.scheduler)
                            .subscribe(new MultiTypeHolder2(account, presenter, (byte) 7), StepHandler.LOG_RESET_ERROR));
                }
                return;
            }
            case 3: {
                Fragment2 settingsFragment = (SettingsFragment) target;
                settingsFragment.onConfirmed();
                return;
            }
            case 4: {
                // Forwards the dialog and the chosen button to the capture manager.
                ((ScanCaptureManager) target).onDialogButton(dialog, which);
                return;
            }
            case 5: {
                ConfirmDialog2 dialog2 = (ConfirmDialog2) target;
                dialog2.dismissDialog(false, false);
                return;
            }
            case 6: {
                ((CollabEditorCallback) target).perform();
                return;
            }
            case 7: {
                ConfirmDialog3 dialog3 = (ConfirmDialog3) target;
                dialog3.dismissDialog(false, false);
                return;
            }
            case 8: {
                // CANCEL
                ((ExportPresenter) target).getPresenter().cancel();
                return;
            }
            case 9: {
                ExportSideFragment exportSideFragment = (ExportSideFragment) target;
                Log.i("bf1", "Cancel button clicked.");
                // getClass forces a NullPointerException if the host activity is not set, before
                // finishFlow is called.
                LinkDeviceExportSideActivity activity = exportSideFragment.hostActivity;
                activity.getClass();
                // Kinds 9, 13, 14 and 18 all end their flow with the same code, 1.
                activity.finishFlow(1);
                return;
            }
            case 10: {
                ExposedServicesFragment exposedServicesFragment = (ExposedServicesFragment) target;
                ExposedServicesViewModel viewModel = exposedServicesFragment.getViewModel();
                String serviceName = exposedServicesFragment.serviceName;
                // serviceName must be non-null. The null check runs before the try, so its failure
                // is not caught below.
                serviceName.getClass();
                try {
                    viewModel.connectionManager.getClass();
                    ThreadChecks.verify();
                    // Tunnels are closed before the services reload. If either step throws, the
                    // state records the error instead.
                    viewModel.tunnels.closeAll();
                    viewModel.reloadServices(serviceName);
                    exposedServicesFragment.showServices();
                }
                catch (Exception e) {
                    ViewBinder.logError("ExposedServicesViewModel", "Error disconnecting all", e);
                    DispatcherRef ref = viewModel.state;
                    Object obj;
                    String errorMessage = e.getMessage();
                    // The state is replaced by compare-and-set in a retry loop, so a concurrent
                    // change is reread and the copy rebuilt from it rather than overwritten.
                    do {
                        obj = ref.getValue();
                    } while(!ref.compareAndSet(obj, ExposedServicesState.copy((ExposedServicesState) obj, false, null, errorMessage, 3)));
                }
                return;
            }
            case 11: {
                AccountPresenter presenter1 = (AccountPresenter) ((TransferFragment) target).presenter;
                AccountService service1 = presenter1.accountRepository;
                final DeviceAccount account1 = presenter1.currentAccount;
                account1.getClass();
                service1.removeAccount(account1.accountId);
                return;
            }
            case 12: {
                DeviceSettingsFragment settingsFragment = (DeviceSettingsFragment) target;
                Bitmap p_bitmap = settingsFragment.avatarBitmap;
                // With a pending avatar, the bitmap is mapped on the background scheduler and the
                // result is handed to TaggedDispatcher. Without one, only the name field is saved,
                // with empty strings for the other two arguments.
                if (p_bitmap != null) {
                    CacheValue.of(p_bitmap).map(Mapper2.INSTANCE).scheduleOn(DeviceSchedulers.background)
                            .subscribe(new TaggedDispatcher(settingsFragment, (byte) 26), ByteSwitchFunction.PROFILE_UPDATE_ERROR);
                }
                else {
                    DeviceSettingsViewModel viewModel1 = settingsFragment.getPresenter();
                    FragmentBinding binding = settingsFragment.binding;
                    binding.getClass();
                    viewModel1.saveAvatar(String.valueOf(((TextInputEditText) binding.nameInput).getText()), "", "");
                }
                return;
            }
            case 13: {
                ((LinkDeviceExportSideActivity)target).finishFlow(1);
                return;
            }
            case 14: {
                ((LinkDeviceImportSideActivity)target).finishFlow(1);
                return;
            }
            case 15: {
                ((TextInputDialogFragment) target).dismissDialog(false, false);
                return;
            }
            case 16: {
                RingtoneActivity ringtoneActivity = (RingtoneActivity) target;
                ringtoneActivity.onDialogConfirmed();
                return;
            }
            case 17: {
                ((int[]) target)[0] = which;
                return;
            }
            case 18: {
                ((TVImportWizard)target).finishFlow(1);
                return;
            }
            case 19: {
                TVSettingsFragment.AccountPrefsFragment prefsFragment = (TVSettingsFragment.AccountPrefsFragment) target;
                AccountPresenter presenter2 = (AccountPresenter) prefsFragment.presenter;
                AccountService service2 = presenter2.accountRepository;
                final DeviceAccount account2 = presenter2.currentAccount;
                // removeAccount runs before the host's fragment stack is cleared and the activity
                // is finished.
                account2.getClass();
                service2.removeAccount(account2.accountId);
                SettingsActivity p_settingsActivity = prefsFragment.requireHostActivity();
                p_settingsActivity.getSupportFragmentManager().popBackStack();
                p_settingsActivity.finish();
                return;
            }
            case 20: {
                ((PendingAction) target).getItem();
                return;
            }
            default: {
                ((ValueSupplier) target).getItem();
                return;
            }
        }
    }
}
