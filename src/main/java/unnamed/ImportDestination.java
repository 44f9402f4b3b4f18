/*
 * The account import step that follows the choice of an archive file: ImportViewModel navigates
 * here after storing the chosen file in the shared transfer state (ImportStateModel). It asks for
 * the archive's password; the account wizard then makes the account from the archive (a wrong
 * password is said by the wizard, and the step stays for another try).
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import cx.ring.account.AccountWizardActivity;
import cx.ring.databinding.FragAccRingLinkBinding;

public class ImportDestination extends Fragment {
    public static final String TAG = "ImportDestination";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragAccRingLinkBinding link = FragAccRingLinkBinding.inflate(inflater, container, false);
        link.pinBox.setVisibility(View.GONE);
        link.pinHelpMessage.setVisibility(View.GONE);
        link.linkButton.setOnClickListener(v -> {
            AccountWizardActivity wizard = (AccountWizardActivity) requireActivity();
            wizard.archivePath = new ViewModelProvider(wizard).get(ImportStateModel.class).state.file.getAbsolutePath();
            wizard.password = link.ringExistingPassword.getText().toString();
            wizard.createAccount();
        });
        return link.getRoot();
    }
}
