/*
 * Screen that imports an account from another device, one page per step in the pager of its
 * binding (tertiary): token, confirm or authenticate, then progress and outcome. dialog is the
 * dialog it shows, null when none is showing.
 */
package cx.ring.linkdevice.view;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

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
                .setMessage(2132018037)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> finishFlow(1))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
