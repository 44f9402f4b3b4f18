/*
 * A page of the device-link screens' pagers (LinkDeviceExportSideActivity's quaternary,
 * LinkDeviceImportSideActivity's tertiary), shown by UiStateCollector kinds 4 and 5 through
 * showState. Export: 0 scans the new device's code (LinkDeviceScanFragment), 1 the new device asking
 * to join, which the user confirms, 2 done or failed. Import: 0 the code this device shows, 1
 * connecting and the account's password, 2 progress then done or failed. The views are built in
 * code: a text, the code's QR image, a password field and a button.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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
    /** The code's QR image (import page 0). */
    public ImageView qr;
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
        qr = new ImageView(inflater.getContext());
        qr.setVisibility(View.GONE);
        password = new EditText(inflater.getContext());
        password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        password.setVisibility(View.GONE);
        button = new Button(inflater.getContext());
        button.setVisibility(View.GONE);
        root.addView(text);
        root.addView(qr);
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
            String token = ((ImportTokenState) state).token;
            text.setText(getString(R.string.link_device_show_code) + "\n" + token);
            // The code as a QR image for the other device's camera, made as the TV import wizard makes it.
            ReactiveBridge.subscribeRange(token, Color.BLACK, Color.WHITE, image -> {
                RawImage raw = (RawImage) image;
                Bitmap bitmap = Bitmap.createBitmap(raw.width, raw.height, Bitmap.Config.ARGB_8888);
                bitmap.setPixels(raw.pixels, 0, raw.width, 0, 0, raw.width, raw.height);
                qr.setImageBitmap(bitmap);
                qr.setVisibility(View.VISIBLE);
                return kotlin.Unit.INSTANCE;
            });
        } else if (state instanceof ImportAuthState) {
            ImportAuthState auth = (ImportAuthState) state;
            text.setText(auth.needPassword ? R.string.link_device_enter_password : R.string.link_device_connecting);
            if (auth.errorType != null) {
                // The error of the try before, as the TV's password step shows it.
                text.append("\n" + getString(auth.errorType == AuthErrorType.AUTHENTICATION ? R.string.import_auth_error : R.string.import_network_error));
            }
            password.setVisibility(auth.needPassword ? View.VISIBLE : View.GONE);
            button.setText(R.string.link_device_authenticate);
            button.setVisibility(View.VISIBLE);
            LinkDeviceImportSideActivity activity = (LinkDeviceImportSideActivity) requireActivity();
            button.setOnClickListener(v -> ((WizardViewModelHolder) activity.viewModelLazy.getValue()).authenticate(password.getText().toString()));
        } else if (state instanceof ExportTokenState) {
            // The new device asks to join: the user lets it in (AddDeviceViewModel.confirmAddDevice).
            text.setText(getString(R.string.link_device_confirm, ((ExportTokenState) state).token));
            button.setText(R.string.action_confirm);
            button.setVisibility(View.VISIBLE);
            button.setOnClickListener(v -> {
                button.setVisibility(View.GONE);
                ((LinkDeviceExportSideActivity) requireActivity()).exportViewModel().addDevice.confirmAddDevice();
            });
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
