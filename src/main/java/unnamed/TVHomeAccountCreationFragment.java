/*
 * The TV screen that creates the first account. An account archive the user picks (archiveLauncher,
 * see FileSelectionCallback) is copied into the cache and handed to importFrom, which opens the
 * import wizard on it (accountWizardLauncher); when the wizard reports RESULT_OK the host activity
 * finishes.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import cx.ring.tv.account.TVImportWizard;

public class TVHomeAccountCreationFragment extends Fragment implements ImportHandler {
    public static final String TAG = "TVHomeAccountCreationFragment";

    /** The loads of picked files, disposed with the screen. */
    public final CompositeDisposable disposables = new CompositeDisposable((byte) 0);
    /** Opens the account wizard; its result is told to FileSelectionCallback kind 0. */
    public final ActivityResultLauncher<Intent> accountWizardLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new FileSelectionCallback(this, (byte) 0));
    /** Picks an account archive (launch with its MIME type); the Uri goes to FileSelectionCallback kind 1. */
    public final ActivityResultLauncher<String> archiveLauncher =
            registerForActivityResult(new ActivityResultContracts.GetContent(), new FileSelectionCallback(this, (byte) 1));

    /** The activity the fragment is attached to, or null. */
    public Activity W0() {
        return getActivity();
    }

    /** The context of the fragment; throws when it is not attached. */
    public Context N1() {
        return requireContext();
    }

    /** Opens the import wizard on the account archive at path. */
    @Override
    public void importFrom(String path) {
        accountWizardLauncher.launch(new Intent(requireContext(), TVImportWizard.class).putExtra("extra_archive_path", path));
    }

    @Override
    public void onDestroy() {
        disposables.dispose();
        super.onDestroy();
    }
}
