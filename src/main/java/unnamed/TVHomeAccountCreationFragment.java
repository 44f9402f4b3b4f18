/*
 * The TV screen that creates the first account (in TVAccountWizard): its buttons open the account
 * wizard to make one, the TV import wizard to link this device to an account, or the pick of an
 * account archive. The archive the user picks (archiveLauncher, see FileSelectionCallback) is
 * copied into the cache and handed to importFrom, which opens the account wizard on it
 * (accountWizardLauncher); when a wizard reports RESULT_OK the host activity finishes.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import cx.ring.R;
import cx.ring.account.AccountWizardActivity;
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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.tv_frag_account_creation, container, false);
        root.findViewById(R.id.tv_account_create).setOnClickListener(v ->
                accountWizardLauncher.launch(new Intent(requireContext(), AccountWizardActivity.class)));
        root.findViewById(R.id.tv_account_link).setOnClickListener(v ->
                accountWizardLauncher.launch(new Intent(requireContext(), TVImportWizard.class)));
        root.findViewById(R.id.tv_account_import).setOnClickListener(v -> archiveLauncher.launch("*/*"));
        return root;
    }

    /** Opens the account wizard on the account archive at path. */
    @Override
    public void importFrom(String path) {
        accountWizardLauncher.launch(new Intent(requireContext(), AccountWizardActivity.class).putExtra("extra_archive_path", path));
    }

    @Override
    public void onDestroy() {
        disposables.dispose();
        super.onDestroy();
    }
}
