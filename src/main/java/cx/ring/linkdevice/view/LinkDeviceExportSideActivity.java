/*
 * Screen that exports the current account to a new device, one page per step in the pager of its
 * binding (quaternary): QR code, token, then the outcome.
 */
package cx.ring.linkdevice.view;

import androidx.appcompat.app.AppCompatActivity;

import unnamed.TaggedWorker;

public class LinkDeviceExportSideActivity extends AppCompatActivity {

    /** Compose stability marker of this class. */
    public static final int STABLE = 0;

    /** The screen's view model, created on first use. */
    public final kotlin.Lazy viewModelLazy = new androidx.lifecycle.ViewModelLazy(
            kotlin.jvm.JvmClassMappingKt.getKotlinClass(unnamed.WizardViewModelHolder.class),
            this::getViewModelStore, this::getDefaultViewModelProviderFactory);

    /** The export view model. */
    public unnamed.WizardViewModelHolder exportViewModel() {
        return (unnamed.WizardViewModelHolder) viewModelLazy.getValue();
    }
    /** The container the screen's content goes in. */
    public static final int tagId = android.R.id.content;

    /** The screen's views; null until they are created. */
    public TaggedWorker binding;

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
