package cx.ring.tv.account;

import android.app.Dialog;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The TV screen that imports an existing account. Only what its listeners use is here.
 */
public class TVImportWizard extends AppCompatActivity {
    /** The dialog the wizard shows, null when none is showing. */
    public Dialog dialog;
}
