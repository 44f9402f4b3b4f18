package cx.ring.tv.account;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import cx.ring.application.ApplicationHolder;
import unnamed.ActivityComponentManager;
import unnamed.BackNavigationTask;
import unnamed.ComponentHolder;
import unnamed.CoroutineBuilders;
import unnamed.DelayUtils;
import unnamed.StatusFragment;
import unnamed.SuspendTask;
import unnamed.WizardViewModelHolder;

/**
 * The TV screen that links this device to an existing account: its steps go in android.R.id.content.
 */
public class TVImportWizard extends AppCompatActivity implements ComponentHolder {

    /** Compose stability marker of this class. */
    public static final int STABLE = 0;

    /** The screen's view model, created on first use. */
    public final kotlin.Lazy viewModelLazy = new androidx.lifecycle.ViewModelLazy(
            kotlin.jvm.JvmClassMappingKt.getKotlinClass(unnamed.WizardViewModelHolder.class),
            this::getViewModelStore, this::getDefaultViewModelProviderFactory);
    /** The container the wizard's steps go in. */
    public static final int tagId = android.R.id.content;

    /** The dialog the wizard shows, null when none is showing. */
    public Dialog dialog;
    /** The screen's component, which its steps (StatusFragment) are injected from. */
    public final ActivityComponentManager componentManager = new ActivityComponentManager(this);

    @Override
    public Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    /**
     * Makes this device's account, which waits to be linked, and shows the status step; each state of the link shows as a step
     * (SuspendTask kind 16: the code, the confirmation, the password, the progress and the end).
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        componentManager.attach();
        WizardViewModelHolder viewModel = (WizardViewModelHolder) viewModelLazy.getValue();
        if (viewModel.importHandler == null) {
            viewModel.startImport(ApplicationHolder.instance.getAccountService());
        }
        // The first step, which says it is connecting until the code to show is there.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(tagId, new StatusFragment()).commitNow();
        }
        BackNavigationTask back = new BackNavigationTask(this, (byte) 9);
        back.setEnabled(true);
        getOnBackPressedDispatcher().addCallback(this, back);
        CoroutineBuilders.launch(DelayUtils.lifecycleScope(this), null, new SuspendTask(this, null, (byte) 16), 1);
    }

    /**
     * Ends the flow: code 0 reports RESULT_OK to the caller, any other code RESULT_CANCELED; then
     * the screen finishes.
     */
    public void finishFlow(int code) {
        setResult(code == 0 ? RESULT_OK : RESULT_CANCELED);
        finish();
    }
}
