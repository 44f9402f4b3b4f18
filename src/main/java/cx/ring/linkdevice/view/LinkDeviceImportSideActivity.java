/*
 * Screen that imports an account from another device, one page per step in the pager of its
 * binding (tertiary): token, confirm or authenticate, then progress and outcome. dialog is the
 * dialog it shows, null when none is showing. The account wizard's start page opens it.
 */
package cx.ring.linkdevice.view;

import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import cx.ring.R;
import cx.ring.application.ApplicationHolder;
import unnamed.BackNavigationTask;
import unnamed.CoroutineBuilders;
import unnamed.DelayUtils;
import unnamed.LinkDevicePage;
import unnamed.SuspendTask;

import unnamed.TaggedWorker;

public class LinkDeviceImportSideActivity extends AppCompatActivity {

    /** Compose stability marker of this class. */
    public static final int STABLE = 0;

    /** The screen's view model, created on first use. */
    public final kotlin.Lazy viewModelLazy = new androidx.lifecycle.ViewModelLazy(
            kotlin.jvm.JvmClassMappingKt.getKotlinClass(unnamed.WizardViewModelHolder.class),
            this::getViewModelStore, this::getDefaultViewModelProviderFactory);
    /** The container the screen's content goes in. */
    public static final int tagId = android.R.id.content;

    /** The screen's views; null until they are created. */
    public TaggedWorker binding;
    public AlertDialog dialog;

    /** Makes this device's account, which waits to be linked; its view model's uiState shows through SuspendTask kind 11. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewPager2 pager = new ViewPager2(this);
        pager.setUserInputEnabled(false);
        pager.setAdapter(new LinkDevicePage.Adapter(this, true));
        setContentView(pager);
        binding = new TaggedWorker(pager, null, null, pager, null, (byte) 0);
        unnamed.WizardViewModelHolder viewModel = (unnamed.WizardViewModelHolder) viewModelLazy.getValue();
        if (viewModel.importHandler == null) {
            viewModel.startImport(ApplicationHolder.instance.getAccountService());
        }
        BackNavigationTask back = new BackNavigationTask(this, (byte) 5);
        back.setEnabled(true);
        getOnBackPressedDispatcher().addCallback(this, back);
        CoroutineBuilders.launch(DelayUtils.lifecycleScope(this), null, new SuspendTask(this, null, (byte) 11), 1);
    }

    /**
     * Ends the flow: code 0 reports RESULT_OK to the caller, any other code RESULT_CANCELED; then
     * the screen finishes.
     */
    public void finishFlow(int code) {
        setResult(code == 0 ? RESULT_OK : RESULT_CANCELED);
        finish();
    }

    /**
     * Back was pressed: asks whether to leave the flow; OK ends it with code 1, Cancel keeps
     * the screen.
     */
    public void exitFlow() {
        new androidx.appcompat.app.AlertDialog.Builder(this)
                .setMessage(R.string.link_device_exit_message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> finishFlow(1))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
