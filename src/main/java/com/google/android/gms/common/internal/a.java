/*
 * The app's name for a Play services client bound to one remote service: the served BaseGmsClient
 * does the binding, and its subclasses answer under short names what the service is (a: the
 * interface over the service binder, d: features, e: extra request arguments, f: minimum Play
 * services version, i: interface descriptor, j: start action, k: dynamic lookup, m: connecting,
 * n: sign-in; p: service id). i reports the outcome of binding to the service.
 */
package com.google.android.gms.common.internal;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.GoogleApiAvailabilityLight;

public abstract class a extends BaseGmsClient<IInterface> implements com.google.android.gms.common.api.Api.Client {
    public final Context c;
    public final short p;
    // Reports the outcome of binding to the service to the callbacks given to connect().
    public final BindingReport i = new BindingReport();
    // The listener told when connecting fails.
    public final BaseOnConnectionFailedListener o;

    public a(Context context, Looper looper, int serviceId, Object settings, BaseConnectionCallbacks connectedListener, BaseOnConnectionFailedListener failedListener) {
        super(context, looper, serviceId, connectedListener, failedListener, null);
        this.c = context;
        this.p = (short) serviceId;
        this.o = failedListener;
    }

    public abstract IInterface a(IBinder binder);

    /** Needs no features beyond those of d(). */
    @Override
    public Feature[] getRequiredFeatures() {
        return new Feature[0];
    }

    /** A client that needs no sign-in connects without scopes. */
    @Override
    public java.util.Set<com.google.android.gms.common.api.Scope> getScopesForConnectionlessNonSignIn() {
        return requiresSignIn() ? getScopes() : java.util.Collections.emptySet();
    }

    /** The scopes the client asks for when it gets the remote service. */
    public final java.util.Set<com.google.android.gms.common.api.Scope> scopes() {
        return getScopes();
    }

    public Feature[] d() {
        return new Feature[0];
    }

    public Bundle e() {
        return new Bundle();
    }

    public int f() {
        return GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE;
    }

    /** The interface over the connected service's binder. */
    public final IInterface h() throws android.os.DeadObjectException {
        return getService();
    }

    public abstract String i();

    public abstract String j();

    public boolean k() {
        return false;
    }

    public final boolean m() {
        return isConnecting();
    }

    public boolean n() {
        return false;
    }

    @Override
    protected final IInterface createServiceInterface(IBinder binder) {
        return a(binder);
    }

    @Override
    public final Feature[] getApiFeatures() {
        return d();
    }

    @Override
    protected final Bundle getGetServiceRequestExtraArgs() {
        return e();
    }

    @Override
    public final int getMinApkVersion() {
        return f();
    }

    @Override
    protected final String getServiceDescriptor() {
        return i();
    }

    @Override
    protected final String getStartServiceAction() {
        return j();
    }

    @Override
    protected final boolean getUseDynamicLookup() {
        return k();
    }

    @Override
    public final boolean requiresSignIn() {
        return n();
    }

    public final class BindingReport {
        public final void b(ConnectionResult result) {
            zzc.onReportServiceBinding(result);
        }
    }
}
