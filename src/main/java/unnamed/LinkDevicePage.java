/*
 * A page of the device-link screens' pagers (LinkDeviceExportSideActivity's quaternary,
 * LinkDeviceImportSideActivity's tertiary), shown by UiStateCollector kinds 4 and 5 through
 * showState. Export: 0 scans the new device's code (LinkDeviceScanFragment), 1 the code, 2 done or
 * failed. Import: 0 the code this device shows, 1 connecting and the account's password, 2 progress
 * then done or failed. The views are built in code: a text, a password field and a button.
 */
package unnamed;

import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import cx.ring.R;
import cx.ring.linkdevice.view.LinkDeviceExportSideActivity;
import cx.ring.linkdevice.view.LinkDeviceImportSideActivity;

public final class LinkDevicePage extends Fragment implements UiStatePage {
    public TextView text;
    public EditText password;
    public Button button;

    /** The three pages of one side: import true for the new device's screen. */
    public static final class Adapter extends FragmentStateAdapter {
        public final boolean importSide;

        public Adapter(FragmentActivity activity, boolean importSide) {
            super(activity);
            this.importSide = importSide;
        }

        @Override
        public int getItemCount() {
            return 3;
        }

        @Override
        public Fragment createFragment(int position) {
            if (!importSide && position == 0) {
                return new LinkDeviceScanFragment();
            }
            LinkDevicePage page = new LinkDevicePage();
            Bundle args = new Bundle();
            args.putBoolean("import", importSide);
            args.putInt("page", position);
            page.setArguments(args);
            return page;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        text = new TextView(inflater.getContext());
        password = new EditText(inflater.getContext());
        password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        password.setVisibility(View.GONE);
        button = new Button(inflater.getContext());
        button.setVisibility(View.GONE);
        root.addView(text);
        root.addView(password);
        root.addView(button);
        return root;
    }

    /** A page made after its pager moved to it shows the screen's state at once. */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentActivity activity = requireActivity();
        TaggedWorker binding = activity instanceof LinkDeviceImportSideActivity ? ((LinkDeviceImportSideActivity) activity).binding
                : ((LinkDeviceExportSideActivity) activity).binding;
        Object pager = activity instanceof LinkDeviceImportSideActivity ? binding.tertiary : binding.quaternary;
        if (((androidx.viewpager2.widget.ViewPager2) pager).getCurrentItem() == requireArguments().getInt("page")) {
            WizardViewModelHolder viewModel = activity instanceof LinkDeviceImportSideActivity
                    ? (WizardViewModelHolder) ((LinkDeviceImportSideActivity) activity).viewModelLazy.getValue()
                    : ((LinkDeviceExportSideActivity) activity).exportViewModel();
            showState(viewModel.uiState.flow.getValue());
        }
    }

    @Override
    public void showState(Object state) {
        if (text == null) {
            return;
        }
        boolean importSide = requireArguments().getBoolean("import");
        // A page without a state of its own shows its plain content: export done, else connecting.
        if (state == null && !importSide && requireArguments().getInt("page") == 2) {
            state = new ExportDoneState();
        }
        if (state instanceof ImportTokenState) {
            text.setText(getString(R.string.link_device_show_code) + "\n" + ((ImportTokenState) state).token);
        } else if (state instanceof ImportAuthState) {
            ImportAuthState auth = (ImportAuthState) state;
            text.setText(auth.needPassword ? R.string.link_device_enter_password : R.string.link_device_connecting);
            password.setVisibility(auth.needPassword ? View.VISIBLE : View.GONE);
            button.setText(R.string.link_device_authenticate);
            button.setVisibility(View.VISIBLE);
            LinkDeviceImportSideActivity activity = (LinkDeviceImportSideActivity) requireActivity();
            button.setOnClickListener(v -> ((WizardViewModelHolder) activity.viewModelLazy.getValue()).authenticate(password.getText().toString()));
        } else if (state instanceof ImportDoneState || state instanceof ExportDoneState || state instanceof ExportErrorState) {
            ErrorInfo error = state instanceof ImportDoneState ? ((ImportDoneState) state).error
                    : state instanceof ExportErrorState ? ((ExportErrorState) state).error : null;
            text.setText(error == null ? getString(R.string.link_device_done) : getString(R.string.link_device_failed, error.message));
            password.setVisibility(View.GONE);
            button.setText(android.R.string.ok);
            button.setVisibility(View.VISIBLE);
            int code = error == null ? 0 : 1;
            button.setOnClickListener(v -> {
                if (importSide) {
                    ((LinkDeviceImportSideActivity) requireActivity()).finishFlow(code);
                } else {
                    ((LinkDeviceExportSideActivity) requireActivity()).finishFlow(code);
                }
            });
        } else if (state == null) {
            text.setText(R.string.link_device_connecting);
        }
    }
}
