/*
 * The data-transport registrar together with the three factories its components use. Each one
 * initialises the transport runtime with the container's Context and returns a TransportFactory:
 * a and b send to the legacy CCT destination, c to the current one.
 */
package unnamed;

import android.content.Context;

import com.google.android.datatransport.TransportFactory;
import com.google.android.datatransport.cct.CCTDestination;
import com.google.android.datatransport.runtime.Destination;
import com.google.android.datatransport.runtime.TransportRuntime;

public final class TransportRegistrar extends com.google.firebase.datatransport.TransportRegistrar {

    public static TransportFactory a(DependencyHolder holder) {
        return newFactory(holder, CCTDestination.LEGACY_INSTANCE);
    }

    public static TransportFactory b(DependencyHolder holder) {
        return newFactory(holder, CCTDestination.LEGACY_INSTANCE);
    }

    public static TransportFactory c(DependencyHolder holder) {
        return newFactory(holder, CCTDestination.INSTANCE);
    }

    private static TransportFactory newFactory(DependencyHolder holder, Destination destination) {
        TransportRuntime.initialize((Context) holder.get(Context.class));
        return TransportRuntime.getInstance().newFactory(destination);
    }
}
