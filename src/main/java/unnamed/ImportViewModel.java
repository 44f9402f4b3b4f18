/*
 * The account import screen's fragment; it shares its host activity's ViewModels (see
 * FragmentViewModelSupplier). The account wizard's start page opens it; its options
 * (ClickDispatcher) are: link this device from another one (LinkDeviceImportSideActivity, whose
 * result goes to ActivityResultHandler mode 1) and import an archive file the user picks (its
 * result goes to ActivityResultHandler mode 0, which reads it and goes on to ImportDestination).
 * The other options of ImportView have no button here.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import cx.ring.R;
import cx.ring.linkdevice.view.LinkDeviceImportSideActivity;

public class ImportViewModel extends BindingFragment<ImportPresenter, ImportView> implements ImportView {
    public final ActivityResultLauncher<Intent> archiveLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new ActivityResultHandler(this, (byte) 0));
    public final ActivityResultLauncher<Intent> linkLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new ActivityResultHandler(this, (byte) 1));

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new ImportPresenter();
        presenter.attach(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        int[] options = {R.string.wizard_link_device, R.string.import_archive_option};
        for (int i = 0; i < options.length; i++) {
            Button option = new Button(inflater.getContext());
            option.setText(options[i]);
            option.setOnClickListener(new ClickDispatcher(this, (byte) i));
            root.addView(option);
        }
        return root;
    }

    @Override
    public void onDestroy() {
        presenter.detach();
        disposables.dispose();
        super.onDestroy();
    }

    /** Links this device to an account of another device. */
    @Override
    public void onFirstOptionSelected() {
        linkLauncher.launch(new Intent(requireContext(), LinkDeviceImportSideActivity.class));
    }

    /** Asks for the archive file to import. */
    @Override
    public void onSecondOptionSelected() {
        archiveLauncher.launch(new Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE).setType("*/*"));
    }

    @Override
    public void onThirdOptionSelected() {
    }

    @Override
    public void onFourthOptionSelected() {
    }

    @Override
    public void onFifthOptionSelected() {
    }
    /** The tag the import's log lines go under. */
    public static final String LOG_TAG = "ImportViewModel";

    /** Subscriptions of this screen, such as the read of a picked archive. */
    public final DisposableBag disposables = new DisposableBag((byte) 0);

    /** The import's shared state, kept by the host activity (store, factory and extras from FragmentViewModelSupplier). */
    public final kotlin.Lazy stateHolderLazy = new androidx.lifecycle.ViewModelLazy(
            kotlin.jvm.JvmClassMappingKt.getKotlinClass(ImportStateModel.class),
            () -> (androidx.lifecycle.ViewModelStore) new FragmentViewModelSupplier(this, (byte) 0).getItem(),
            () -> (androidx.lifecycle.ViewModelProvider.Factory) new FragmentViewModelSupplier(this, (byte) 2).getItem(),
            () -> (androidx.lifecycle.viewmodel.CreationExtras) new FragmentViewModelSupplier(this, (byte) 1).getItem());

    /**
     * Goes on to the next step of the import: destination replaces the current step in
     * android.R.id.content under tag, and goes on the back stack under the same name.
     */
    public void navigate(androidx.fragment.app.Fragment destination, String tag) {
        getParentFragmentManager().beginTransaction()
                .replace(android.R.id.content, destination, tag)
                .addToBackStack(tag)
                .commit();
    }
}
