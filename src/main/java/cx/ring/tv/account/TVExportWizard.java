/*
 * The TV screen that exports the current account (or the cx.ring.accountId extra's) to a new
 * device. Each step is a fragment placed in android.R.id.content, starting with the scanner of the
 * new device's code (TVAccountExportStep1Fragment); its view model's uiState shows through
 * SuspendTask kind 15. showToken puts the address of the new device that asks to join on screen, as
 * text in the export code step, and asks the user to let it in.
 */
package cx.ring.tv.account;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import cx.ring.application.ApplicationHolder;
import unnamed.AccountService;
import unnamed.CoroutineBuilders;
import unnamed.DelayUtils;
import unnamed.DeviceAccount;
import unnamed.ExportQrFragment;
import unnamed.QrPayload;
import unnamed.SuspendTask;
import unnamed.TVAccountExportStep1Fragment;
import unnamed.WizardViewModelHolder;

public class TVExportWizard extends AppCompatActivity {
    /** Compose stability marker of this class. */
    public static final int STABLE = 0;

    /** The screen's view model, created on first use. */
    public final kotlin.Lazy viewModelLazy = new androidx.lifecycle.ViewModelLazy(
            kotlin.jvm.JvmClassMappingKt.getKotlinClass(unnamed.WizardViewModelHolder.class),
            this::getViewModelStore, this::getDefaultViewModelProviderFactory);

    /** The container the wizard's steps go in. */
    public static final int tagId = android.R.id.content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WizardViewModelHolder viewModel = (WizardViewModelHolder) viewModelLazy.getValue();
        if (viewModel.addDevice == null) {
            AccountService accountService = ApplicationHolder.instance.getAccountService();
            DeviceAccount current = accountService.getCurrentAccount();
            String accountId = getIntent().getStringExtra("cx.ring.accountId");
            viewModel.startExport(accountService, accountId != null || current == null ? accountId : current.accountId);
        }
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(tagId, new TVAccountExportStep1Fragment()).commitNow();
        }
        CoroutineBuilders.launch(DelayUtils.lifecycleScope(this), null, new SuspendTask(this, null, (byte) 15), 1);
    }

    public void showToken(String token) {
        Fragment current = getSupportFragmentManager().findFragmentById(tagId);
        ExportQrFragment fragment;
        if (current instanceof ExportQrFragment) {
            fragment = (ExportQrFragment) current;
        } else {
            fragment = new ExportQrFragment();
            getSupportFragmentManager().beginTransaction().replace(tagId, fragment, null).commitNow();
        }
        ExportQrFragment.showTextCode(fragment, new QrPayload(token), 1);
        // The device asking to join is let in once the user confirms it.
        WizardViewModelHolder viewModel = (WizardViewModelHolder) viewModelLazy.getValue();
        new androidx.appcompat.app.AlertDialog.Builder(this)
                .setMessage(getString(cx.ring.R.string.link_device_confirm, token))
                .setPositiveButton(cx.ring.R.string.action_confirm, (dialog, which) -> viewModel.addDevice.confirmAddDevice())
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> viewModel.addDevice.cancelAddDevice())
                .show();
    }
}
