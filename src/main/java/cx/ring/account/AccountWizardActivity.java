package cx.ring.account;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import unnamed.ActivityComponentManager;
import unnamed.AppComponent;
import unnamed.ComponentHolder;
import unnamed.ConfigurablePresenter;
import unnamed.ConversationFileCache;
import unnamed.DeviceAccount;
import unnamed.DispatchFunction;
import unnamed.ExportView;
import unnamed.LifecycleActivity;
import unnamed.LifecycleManager;
import unnamed.AccountService;
import unnamed.Scope2;
import unnamed.UiSchedulers;
import unnamed.WizardEvent;
import unnamed.WizardFragment;

/**
 * The account creation and import screen. Its presenter (lifecycleManager) saves the new
 * account's profile; the creation presenter (presenter) makes the account and reports its result
 * here (ExportView). The wizard's pages (WizardFragment) fill in what the new account gets.
 */
public class AccountWizardActivity extends LifecycleActivity implements ComponentHolder, ExportView {
    public static final String TAG = "AccountWizardActivity";

    public final ActivityComponentManager componentManager = new ActivityComponentManager(this);
    public ConfigurablePresenter presenter;
    /** The username to register (null: none), the archive password ("" for none) and the profile name. */
    public String username;
    public String password = "";
    public String profileName = "";
    /** The account archive to import (extra_archive_path), or null to make a new account. */
    public String archivePath;

    public AccountWizardActivity() {
        lifecycleManager = new LifecycleManager();
    }

    @Override
    public Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        componentManager.attach();
        AppComponent component = (AppComponent) generatedComponent();
        presenter = new ConfigurablePresenter((AccountService) component.accountServiceProvider.get(),
                (ConversationFileCache) component.deviceRuntimeServiceProvider.get(), UiSchedulers.mainThread());
        presenter.setReference(this);
        archivePath = getIntent().getStringExtra("extra_archive_path");
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new WizardFragment()).commit();
        }
    }

    @Override
    public void onDestroy() {
        presenter.releaseReference();
        componentManager.detach();
        super.onDestroy();
    }

    /** The last page was filled in: the account is made with what the pages gathered. */
    public void createAccount() {
        presenter.createAccount(username, password, profileName, archivePath);
    }

    @Override
    public void showConfirmDialog(String title, String message, String positive, String negative,
            DialogInterface.OnClickListener onPositive, DialogInterface.OnClickListener onNegative) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle(title).setMessage(message)
                .setCancelable(false).setPositiveButton(positive, onPositive);
        if (negative != null) {
            builder.setNegativeButton(negative, onNegative);
        }
        builder.show();
    }

    /** The account could not be set up (an archive's password was wrong: import_error_auth); it is not kept. */
    @Override
    public void showFailure() {
        DeviceAccount account = presenter.config;
        boolean badPassword = account != null && account.getState() == unnamed.AccountLoadState.ERROR_AUTH;
        if (account != null) {
            presenter.repository.removeAccount(account.accountId);
        }
        showConfirmDialog(getString(cx.ring.R.string.account_creation_network_error_title), getString(badPassword ? cx.ring.R.string.import_error_auth : cx.ring.R.string.account_creation_failed),
                getString(android.R.string.ok), null, null, null);
    }

    /**
     * The account is made and its profile written: the daemon gets the profile (an imported archive
     * keeps its own unless a name was given), then the wizard ends.
     */
    @Override
    public void onDone() {
        DeviceAccount account = presenter.config;
        if (archivePath == null || !profileName.isEmpty()) {
            new Scope2((Object) this, account, profileName, (byte) 4).accept("");
        }
        new DispatchFunction(this, (byte) 2).apply(new WizardEvent(account.accountId));
    }

    /** The account was made but is not reachable yet (no network): it is kept, as with onDone. */
    @Override
    public void onConfirm() {
        onDone();
    }

    /** The unreachable new account is not kept. */
    @Override
    public void onCancel() {
        presenter.repository.removeAccount(presenter.config.accountId);
    }

    /** The wizard's flow is over: the screen closes with RESULT_OK. */
    public void completeWizard() {
        setResult(RESULT_OK);
        finish();
    }

    /** Leaves the wizard: with success true it closes as completeWizard does, otherwise with RESULT_CANCELED. */
    public void finishWizard(boolean success) {
        if (success) {
            completeWizard();
            return;
        }
        setResult(RESULT_CANCELED);
        finish();
    }
}
