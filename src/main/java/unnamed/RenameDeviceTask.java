/*
 * After the account password was changed on the device settings screen, offers to keep the
 * account's key for biometric unlock. start makes a keystore key (keyName) that needs a strong
 * biometric to be used, readies an encrypting cipher with it (its IV is kept in iv) and shows the
 * biometric prompt; the prompt's callback (a PasswordResultCallback) encrypts and stores the key
 * and gives the outcome to result. Without an enrolled strong biometric the enrollment screen is
 * opened through launcher instead and result gets null, as it does when the key can't be made.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import java.util.concurrent.CompletableFuture;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;

public final class RenameDeviceTask {
    public final String accountId;
    public final Fragment fragment;
    public final String password;
    public final AccountService accountService;
    public final PasswordResultCallback callback;
    public final ActivityResultLauncher launcher;
    public final Context context;
    /** The stored key (an AccountKey), or null when none was stored. */
    public final CompletableFuture result = new CompletableFuture();
    /** Name of the keystore key protecting the account key; set by start. */
    public String keyName;
    /** IV of the cipher the account key is encrypted with; set by start. */
    public byte[] iv;
    /** The cipher the prompt unlocks; set by start. */
    public Cipher cipher;

    public RenameDeviceTask(String accountId, Fragment fragment, String password, AccountService accountService,
                            PasswordResultCallback callback, ActivityResultLauncher launcher) {
        this.accountId = accountId;
        this.fragment = fragment;
        this.password = password;
        this.accountService = accountService;
        this.callback = callback;
        this.launcher = launcher;
        this.context = fragment.requireContext();
    }

    public void start() {
        int available = new AuthAvailability(new ActivityHolder(context, (byte) 1)).check(AuthenticatorFlags.BIOMETRIC_STRONG);
        if (available != 0) {
            // 11: no biometric enrolled yet; the user may enroll one.
            if (available == 11 && Build.VERSION.SDK_INT >= 30) {
                launcher.launch(new Intent(Settings.ACTION_BIOMETRIC_ENROLL)
                        .putExtra(Settings.EXTRA_BIOMETRIC_AUTHENTICATORS_ALLOWED, AuthenticatorFlags.BIOMETRIC_STRONG));
            }
            result.complete(null);
            return;
        }
        CryptoHolder crypto = new CryptoHolder();
        try {
            String name = "biometric_key_" + accountId;
            KeyGenerator generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
            generator.init(new KeyGenParameterSpec.Builder(name, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                    .setUserAuthenticationRequired(true)
                    .build());
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, generator.generateKey());
            keyName = name;
            iv = cipher.getIV();
            this.cipher = cipher;
            crypto.cipher = cipher;
        } catch (Exception e) {
            // Logs, tells the user and completes result with null.
            new DispatchHolder(this, (byte) 18).accept(e);
            return;
        }
        PromptViewModel viewModel = new ViewModelProvider(fragment.requireActivity()).get(PromptViewModel.class);
        viewModel.executor = ContextCompat.getMainExecutor(context);
        viewModel.callback = callback;
        new DispatchHolder(fragment.getParentFragmentManager(), (byte) 19).authenticate(
                new PromptSettings(fragment.getString(android.R.string.ok), fragment.getString(android.R.string.cancel),
                        AuthenticatorFlags.BIOMETRIC_STRONG, false),
                crypto);
    }
}
