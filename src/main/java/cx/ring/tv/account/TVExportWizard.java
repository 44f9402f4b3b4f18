/*
 * The TV screen that exports the current account to a new device. Each step is a fragment placed
 * in android.R.id.content; showToken puts the code to type on the new device on screen, as text
 * in the export code step.
 */
package cx.ring.tv.account;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import unnamed.ExportQrFragment;
import unnamed.QrPayload;

public class TVExportWizard extends AppCompatActivity {
    /** Compose stability marker of this class. */
    public static final int STABLE = 0;

    /** The screen's view model, created on first use. */
    public final kotlin.Lazy viewModelLazy = new androidx.lifecycle.ViewModelLazy(
            kotlin.jvm.JvmClassMappingKt.getKotlinClass(unnamed.WizardViewModelHolder.class),
            this::getViewModelStore, this::getDefaultViewModelProviderFactory);

    /** The container the wizard's steps go in. */
    public static final int tagId = android.R.id.content;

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
    }
}
