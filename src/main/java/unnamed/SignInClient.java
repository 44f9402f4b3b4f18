/*
 * A Play services client for sign-in that keeps its SignInSettings and an extras bundle, which it
 * returns from e().
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class SignInClient extends com.google.android.gms.common.internal.a {

    public final SignInSettings clientSettings;
    public final Integer sessionId;

    public final Bundle extras;
    public final boolean signInEnabled;

    public SignInClient(Context context, Looper looper, SignInSettings settings, Bundle extras, ConnectedListener connectionCallbacks, ConnectionFailureListener connectionFailedListener) {
        super(context, looper, 44, settings, connectionCallbacks, connectionFailedListener);
        signInEnabled = true;
        clientSettings = settings;
        this.extras = extras;
        // sessionId is taken from the settings and only stored.
        sessionId = settings.sessionId;
    }

    @Override
    public final Bundle e() {
        // When c's package name differs from the settings' package name, that name is added to
        // extras under the real-client key; the same bundle is changed and returned on every call.
        if (!c.getPackageName().equals(clientSettings.packageName)) {
            extras.putString("com.google.android.gms.signin.internal.realClientPackageName", clientSettings.packageName);
        }
        return extras;
    }

    @Override
    public final IInterface a(IBinder binder) {
        return binder == null ? null : new ServiceBinderProxy(binder, "com.google.android.gms.signin.internal.ISignInService");
    }

    @Override
    public final String i() {
        return "com.google.android.gms.signin.internal.ISignInService";
    }

    @Override
    public final String j() {
        return "com.google.android.gms.signin.service.START";
    }

    @Override
    public final boolean n() {
        // Always true, because the final flag is set once in the constructor.
        return signInEnabled;
    }
}
