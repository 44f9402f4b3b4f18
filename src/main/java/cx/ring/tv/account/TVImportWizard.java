package cx.ring.tv.account;

import android.app.Dialog;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The TV screen that imports an existing account. Only what its listeners use is here.
 */
public class TVImportWizard extends AppCompatActivity {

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

    /**
     * Ends the flow: code 0 reports RESULT_OK to the caller, any other code RESULT_CANCELED; then
     * the screen finishes.
     */
    public void finishFlow(int code) {
        setResult(code == 0 ? RESULT_OK : RESULT_CANCELED);
        finish();
    }
}
