/*
 * State of a biometric prompt shared between its caller and the prompt fragment, kept by the
 * activity so it outlives configuration changes. Results reach the caller through callback, run on
 * executor.
 */
package unnamed;

import android.hardware.biometrics.BiometricPrompt;

import androidx.lifecycle.ViewModel;

import java.util.concurrent.Executor;

public class PromptViewModel extends ViewModel {
    public Executor executor;
    public BiometricPrompt.AuthenticationCallback callback;
    public PromptSettings promptInfo;
    public CryptoHolder cryptoObject;
    /** Text of the prompt's negative button when the fragment supplies it, else null. */
    public String buttonText;
    /** Set once the device-credential screen has been asked for instead of the prompt. */
    public boolean credentialRequested;
    /** When set, the prompt is shown after a short delay instead of at once. */
    public boolean delayLaunch;
}
