/*
 * Headless fragment that runs a biometric prompt for its activity, or the device-credential
 * screen in its place, and hands the result to the view model's callback on its executor.
 */
package unnamed;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.biometrics.BiometricPrompt;
import android.os.Build;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

public class PromptFragment extends Fragment {
    public static final int REQUEST_CONFIRM_CREDENTIAL = 1;
    public static final int ERROR_NO_DEVICE_CREDENTIAL = 14;

    public final Handler handler = new Handler(Looper.getMainLooper());
    public PromptViewModel viewModel;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The activity scope is the one the prompt's caller put its executor and callback in.
        viewModel = new ViewModelProvider(requireActivity()).get(PromptViewModel.class);
    }

    /**
     * Before API 29 the platform prompt cannot offer the device credential itself, so this
     * fragment manages that choice.
     */
    public boolean usesDeviceCredential() {
        return Build.VERSION.SDK_INT <= 28 && AuthenticatorFlags.allowsDeviceCredential(
                AuthenticatorFlags.resolve(viewModel.promptInfo, viewModel.cryptoObject));
    }

    public void launchDeviceCredential() {
        KeyguardManager keyguard = requireContext().getSystemService(KeyguardManager.class);
        Intent intent = keyguard != null
                ? keyguard.createConfirmDeviceCredentialIntent(viewModel.promptInfo.title, null) : null;
        if (intent == null) {
            sendError(ERROR_NO_DEVICE_CREDENTIAL, "No device credential is set up.");
            return;
        }
        startActivityForResult(intent, REQUEST_CONFIRM_CREDENTIAL);
    }

    public void showPrompt() {
        if (Build.VERSION.SDK_INT < 28 || viewModel.callback == null) {
            return;
        }
        PromptSettings info = viewModel.promptInfo;
        BiometricPrompt.Builder builder = new BiometricPrompt.Builder(requireContext()).setTitle(info.title);
        CharSequence negative = viewModel.buttonText != null ? viewModel.buttonText : info.negativeButtonText;
        int authenticators = AuthenticatorFlags.resolve(info, viewModel.cryptoObject);
        if (Build.VERSION.SDK_INT >= 30) {
            builder.setAllowedAuthenticators(authenticators);
        }
        // The platform refuses a negative button beside the device credential from API 30 on.
        if (negative != null && !(Build.VERSION.SDK_INT >= 30 && AuthenticatorFlags.allowsDeviceCredential(authenticators))) {
            builder.setNegativeButton(negative, viewModel.executor, (dialog, which) -> sendError(13, negative));
        }
        BiometricPrompt prompt = builder.build();
        BiometricPrompt.CryptoObject crypto = GeneralUtils.toCryptoObject(viewModel.cryptoObject);
        if (crypto != null) {
            prompt.authenticate(crypto, new CancellationSignal(), viewModel.executor, viewModel.callback);
        } else {
            prompt.authenticate(new CancellationSignal(), viewModel.executor, viewModel.callback);
        }
    }

    private void sendError(int code, CharSequence message) {
        BiometricPrompt.AuthenticationCallback callback = viewModel.callback;
        if (callback != null && viewModel.executor != null) {
            viewModel.executor.execute(() -> callback.onAuthenticationError(code, message));
        }
    }
}
