/*
 * Drives biometric unlock end to end on the account screen with a linked second device. setUp
 * installs KeyStoreProvider under the AndroidKeyStore name at top priority and makes the biometric
 * manager report strong biometrics available; tearDown removes that provider again. PromptShadow
 * turns BiometricPrompt.authenticate into a recorder, so the test decides later, through succeed
 * or cancel, how the prompt the app last opened ends. Generator and Store share the static keys
 * map, so a key generated under an alias is the one the store returns for that alias. The first
 * test enrols and then revokes the laptop through the biometric; the second cancels the prompt and
 * expects the password dialog instead.
 */
package cx.ring.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.DialogInterface;
import android.hardware.biometrics.BiometricManager;
import android.hardware.biometrics.BiometricPrompt;
import android.os.CancellationSignal;
import android.security.keystore.KeyGenParameterSpec;

import androidx.appcompat.app.AlertDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import cx.ring.application.ApplicationHolder;
import unnamed.DaemonTestSupport;
import unnamed.AccountDetailsFragment2;
import unnamed.BiometricHelper;
import unnamed.DeviceAccount;
import unnamed.DeviceSettingsFragment;

/**
 * Biometric unlock from the account screen: the user keeps the account key for biometric unlock,
 * then confirms a password-protected action (revoking a device) with the biometric. Robolectric has
 * no AndroidKeyStore and its prompt gives no crypto object: a test provider keeps the keys, and a
 * test shadow of the platform prompt hands its crypto object back to the callback.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = BiometricUnlockTest.PromptShadow.class)
public class BiometricUnlockTest {

    @Before
    public void setUp() {
        DaemonTestSupport.freshDaemon();
        ApplicationHolder app = ApplicationHolder.instance;
        // Any provider already registered as AndroidKeyStore is removed first, because
        // insertProviderAt adds nothing when one with the same name is present.
        Security.removeProvider("AndroidKeyStore");
        // Position 1 puts the test provider ahead of all others, so lookups by the AndroidKeyStore
        // name and for AES key generators reach it.
        Security.insertProviderAt(new KeyStoreProvider(), 1);
        BiometricManager manager = app.getSystemService(BiometricManager.class);
        ShadowBiometricManager shadow = Shadow.extract(manager);
        // The manager reports that it can authenticate, with strong biometrics as the
        // authenticator type.
        shadow.setCanAuthenticate(true);
        shadow.setAuthenticatorType(BiometricManager.Authenticators.BIOMETRIC_STRONG);
    }

    @After
    public void tearDown() {
        Security.removeProvider("AndroidKeyStore");
        ApplicationHolder.instance.mDaemonService.stopDaemon();
    }

    @Test
    public void theKeyKeptForBiometricUnlockConfirmsARevoke() throws Exception {
        String id = AccountScreenTest.newAccount("phone");
        // A second device, the one the revoke question below targets.
        AccountScreenTest.linkDevice(id, "0123456789abcdef0123456789abcdef", "laptop");
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        AccountScreenTest.flush();
        DeviceSettingsFragment settings = AccountScreenTest.openSettings(activity);
        ((android.view.View) settings.binding.firstOption).performClick();
        AccountScreenTest.flush();
        // The first option on the settings screen opens the backup fragment, found by its tag
        // among the settings fragment's children.
        AccountDetailsFragment2 backup = (AccountDetailsFragment2) settings.getChildFragmentManager().findFragmentByTag(AccountDetailsFragment2.TAG);

        // Biometric unlock on: the password, then the biometric.
        backup.viewBinding.toggleRow.performClick();
        AccountScreenTest.flush();
        AlertDialog password = (AlertDialog) ShadowDialog.getLatestDialog();
        AccountScreenTest.findEditText(password.getWindow().getDecorView()).setText("secret");
        password.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AccountScreenTest.flush();
        // Succeeds the prompt opened after the password, handing back the crypto object the app
        // gave it.
        PromptShadow.succeed();
        AccountScreenTest.flush();
        assertNotNull(BiometricHelper.findCredential(activity, id));
        // Once a credential is kept, the password row offers to change the password.
        assertEquals("Change the password", ((android.widget.TextView) backup.viewBinding.passwordText).getText().toString());

        // Revoking the other device asks for the biometric in place of the password.
        DeviceAccount account = ApplicationHolder.instance.mAccountService.getAccount(id);
        // Clearing the callback makes the succeed below fail with a null pointer unless the revoke
        // opens a new prompt.
        PromptShadow.callback = null;
        AlertDialog question = revokeQuestion(settings);
        question.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AccountScreenTest.flush();
        // The revoke question is still the latest dialog, so no password dialog took its place.
        assertSame(question, ShadowDialog.getLatestDialog());
        PromptShadow.succeed();
        AccountScreenTest.flush();
        // The revoke leaves a single device on the account.
        assertEquals(1, account.devices.size());
    }

    @Test
    public void cancellingTheBiometricAsksForThePasswordInstead() throws Exception {
        String id = AccountScreenTest.newAccount("phone");
        AccountScreenTest.linkDevice(id, "0123456789abcdef0123456789abcdef", "laptop");
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        AccountScreenTest.flush();
        DeviceSettingsFragment settings = AccountScreenTest.openSettings(activity);
        ((android.view.View) settings.binding.firstOption).performClick();
        AccountScreenTest.flush();
        AccountDetailsFragment2 backup = (AccountDetailsFragment2) settings.getChildFragmentManager().findFragmentByTag(AccountDetailsFragment2.TAG);
        backup.viewBinding.toggleRow.performClick();
        AccountScreenTest.flush();
        AlertDialog password = (AlertDialog) ShadowDialog.getLatestDialog();
        AccountScreenTest.findEditText(password.getWindow().getDecorView()).setText("secret");
        password.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AccountScreenTest.flush();
        PromptShadow.succeed();
        AccountScreenTest.flush();

        revokeQuestion(settings).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AccountScreenTest.flush();
        // While the biometric prompt is up, the password dialog fragment is not yet shown.
        assertNull(settings.getParentFragmentManager().findFragmentByTag("BiometricHelper.dialog.password"));
        PromptShadow.cancel();
        AccountScreenTest.flush();
        // Cancelling the prompt brings up the password dialog fragment instead.
        assertNotNull(settings.getParentFragmentManager().findFragmentByTag("BiometricHelper.dialog.password"));
    }

    private static AlertDialog revokeQuestion(DeviceSettingsFragment settings) {
        android.widget.ListView list = (android.widget.ListView) settings.binding.devicesList;
        // Each row is built straight from the adapter with no view to reuse, so the list needs no
        // layout; the action button is pressed on the row showing the laptop's id.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            android.view.View row = list.getAdapter().getView(i, null, list);
            if ("0123456789abcdef0123456789abcdef".equals(((android.widget.TextView) row.findViewById(cx.ring.R.id.device_id_text)).getText().toString())) {
                row.findViewById(cx.ring.R.id.device_action_button).performClick();
            }
        }
        AccountScreenTest.flush();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** The platform prompt: keeps what it was asked to unlock, and the callback to tell. */
    @Implements(BiometricPrompt.class)
    public static class PromptShadow {
        /**
         * Static so the test body can reach what the last authenticate call recorded; each new
         * call overwrites all three fields.
         */
        static BiometricPrompt.CryptoObject crypto;
        static BiometricPrompt.AuthenticationCallback callback;
        static BiometricPrompt prompt;

        /**
         * The prompt instance being shadowed, kept so cancel can reach its negative button.
         */
        @RealObject
        BiometricPrompt realPrompt;

        /**
         * Records its arguments and returns without showing anything, so the prompt stays open
         * until the test calls succeed or cancel.
         */
        @Implementation
        protected void authenticate(BiometricPrompt.CryptoObject crypto, CancellationSignal cancel, Executor executor,
                                    BiometricPrompt.AuthenticationCallback callback) {
            PromptShadow.crypto = crypto;
            PromptShadow.callback = callback;
            PromptShadow.prompt = realPrompt;
        }

        /** The user's biometric is recognised. */
        static void succeed() {
            // The result's constructor is not public, so reflection builds it; 2 matches
            // BiometricPrompt's AUTHENTICATION_RESULT_TYPE_BIOMETRIC.
            callback.onAuthenticationSucceeded(ReflectionHelpers.callConstructor(BiometricPrompt.AuthenticationResult.class,
                    ClassParameter.from(BiometricPrompt.CryptoObject.class, crypto), ClassParameter.from(int.class, 2)));
        }

        /** The user presses the prompt's cancel button. */
        static void cancel() {
            // The negative button's listener, set when the prompt was built, is invoked directly
            // with the negative button id, as a press would; it needs a prompt recorded by
            // authenticate first.
            Object button = ReflectionHelpers.getField(prompt, "mNegativeButtonInfo");
            ((DialogInterface.OnClickListener) ReflectionHelpers.getField(button, "listener")).onClick(null, DialogInterface.BUTTON_NEGATIVE);
        }
    }

    /** AndroidKeyStore for the test: AES keys made under their alias and found by it. */
    public static final class KeyStoreProvider extends Provider {
        /**
         * Shared by every Generator and Store instance, since the provider machinery makes a new
         * instance from each registered class name on every lookup.
         */
        static final Map<String, Key> keys = new HashMap<>();

        KeyStoreProvider() {
            // The name must be AndroidKeyStore so that lookups by that name find this provider.
            super("AndroidKeyStore", "1.0", "test AndroidKeyStore");
            // Registered by class name, so Generator and Store must stay public with a no-argument
            // constructor for instances to be made.
            put("KeyGenerator.AES", Generator.class.getName());
            put("KeyStore.AndroidKeyStore", Store.class.getName());
        }
    }

    public static final class Generator extends KeyGeneratorSpi {
        /**
         * Set only by the spec-based init; with any other init it stays null and the key is filed
         * under the null key.
         */
        private String alias;

        @Override
        protected void engineInit(SecureRandom random) {
        }

        @Override
        protected void engineInit(AlgorithmParameterSpec params, SecureRandom random) {
            // Only KeyGenParameterSpec is accepted; any other spec type fails the cast.
            alias = ((KeyGenParameterSpec) params).getKeystoreAlias();
        }

        @Override
        protected void engineInit(int keysize, SecureRandom random) {
        }

        @Override
        protected SecretKey engineGenerateKey() {
            // 32 random bytes make a 256-bit AES key, drawn from a new SecureRandom rather than
            // the one passed to init.
            byte[] bytes = new byte[32];
            new SecureRandom().nextBytes(bytes);
            SecretKey key = new SecretKeySpec(bytes, "AES");
            // Generating again under the same alias replaces the earlier key.
            KeyStoreProvider.keys.put(alias, key);
            return key;
        }
    }

    public static final class Store extends KeyStoreSpi {
        @Override
        public Key engineGetKey(String alias, char[] password) {
            // The password is ignored; an unknown alias gives null.
            return KeyStoreProvider.keys.get(alias);
        }

        @Override
        public Certificate[] engineGetCertificateChain(String alias) {
            // Entries are secret keys only, so there are no certificate chains, certificates or
            // creation dates to report.
            return null;
        }

        @Override
        public Certificate engineGetCertificate(String alias) {
            return null;
        }

        @Override
        public Date engineGetCreationDate(String alias) {
            return null;
        }

        @Override
        public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) {
            // Password and chain are ignored; the key overwrites any entry under the same alias.
            KeyStoreProvider.keys.put(alias, key);
        }

        @Override
        public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) {
            // Encoded keys and certificate entries are refused.
            throw new UnsupportedOperationException();
        }

        @Override
        public void engineSetCertificateEntry(String alias, Certificate cert) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void engineDeleteEntry(String alias) {
            KeyStoreProvider.keys.remove(alias);
        }

        @Override
        public Enumeration<String> engineAliases() {
            return Collections.enumeration(KeyStoreProvider.keys.keySet());
        }

        @Override
        public boolean engineContainsAlias(String alias) {
            // Every entry is a key, so holding an alias and holding a key entry are the same test.
            return KeyStoreProvider.keys.containsKey(alias);
        }

        @Override
        public int engineSize() {
            return KeyStoreProvider.keys.size();
        }

        @Override
        public boolean engineIsKeyEntry(String alias) {
            return KeyStoreProvider.keys.containsKey(alias);
        }

        @Override
        public boolean engineIsCertificateEntry(String alias) {
            // No entry is ever a certificate.
            return false;
        }

        @Override
        public String engineGetCertificateAlias(Certificate cert) {
            return null;
        }

        /**
         * Saving writes nothing; the map is the only storage.
         */
        @Override
        public void engineStore(OutputStream stream, char[] password) {
        }

        /**
         * Loading does nothing, but KeyStore.load must still be called before the store can be
         * used, and here it succeeds with whatever the map holds.
         */
        @Override
        public void engineLoad(InputStream stream, char[] password) {
        }
    }
}
