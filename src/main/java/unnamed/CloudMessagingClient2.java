/*
 * Google Play services client that binds to the cloud messaging service. The overrides supply the
 * required features, a minimum version number, the service interface descriptor and the start
 * action. a() turns the binder it receives into an interface object.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.Feature;

public final class CloudMessagingClient2 extends com.google.android.gms.common.internal.a {
    public CloudMessagingClient2(Context context, Looper looper, int i, FabHolder clientCallbacks,
            ConnectionListener connectionListener, ConnectionFailedListener failedListener) {
        super(context, looper, i, clientCallbacks, connectionListener, failedListener);
    }

    @Override
    public final Feature[] d() {
        return CommonUtils.FEATURES;
    }

    @Override
    public final int f() {
        return 261200000;
    }

    @Override
    public final String i() {
        return "com.google.android.gms.cloudmessaging.internal.ICloudMessagingService";
    }

    @Override
    public final String j() {
        return "com.google.android.gms.cloudmessaging.service.START";
    }

    @Override
    public final IInterface a(IBinder iBinder) {
        // A null binder gives null. A same-process binder whose local interface is already a
        // BinderWrapper is returned as it is; any other binder is wrapped.
        if (iBinder == null) {
            return null;
        }

        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.cloudmessaging.internal.ICloudMessagingService");
        if (queryLocalInterface instanceof BinderWrapper) {
            return (BinderWrapper) queryLocalInterface;
        }
        return new BinderWrapper(iBinder);
    }
}
