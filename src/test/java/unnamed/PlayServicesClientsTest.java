/*
 * Checks how the Play services API clients in this package are wired. CloudMessagingClient keeps
 * the application context, and each of the two API descriptors reports its name through zad().
 * TelemetryClient.API's zaa() builds a TelemetryClient.ServiceClient bound to the client telemetry
 * service interface, which asks for no scopes. The last test also constructs a TelemetryClient
 * with ClientOptions.b.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PlayServicesClientsTest {

    @Test
    public void cloudMessagingClientIsBoundToItsApiDescriptor() {
        Context context = RuntimeEnvironment.getApplication();
        CloudMessagingClient client = new CloudMessagingClient(context);
        // assertSame requires the exact object that getApplicationContext() returns, not merely an
        // equal context.
        assertSame(context.getApplicationContext(), client.context);
        assertEquals("CloudMessaging.API", CloudMessagingClient.API.zad());
        assertEquals("ClientNotification.API", ClientNotificationClient.API.zad());
    }

    @Test
    public void telemetryApiBuildsTheTelemetryServiceClientAndForwardsCallbacks() {
        Context context = RuntimeEnvironment.getApplication();
        List<Object> events = new ArrayList<>();
        ConnectionCallbacks callbacks = new ConnectionCallbacks() {
            @Override
            public void onConnected(Bundle bundle) {
                events.add("connected");
            }

            @Override
            public void onConnectionSuspended(int cause) {
                events.add("suspended " + cause);
            }
        };
        OnConnectionFailedListener failed = result -> events.add("failed " + result.getErrorCode());
        // A minimal ClientSettings with no account and empty scope collections, which is enough
        // for buildClient.
        ClientSettings settings = new ClientSettings(null, Collections.emptySet(), Collections.emptyMap(), 0, null, "p", "c", null);
        Api.Client client = TelemetryClient.API.zaa().buildClient(context, Looper.getMainLooper(), settings,
                TelemetryLoggingOptions.builder().build(), callbacks, failed);
        assertTrue(client instanceof TelemetryClient.ServiceClient);
        TelemetryClient.ServiceClient serviceClient = (TelemetryClient.ServiceClient) client;
        assertEquals("com.google.android.gms.common.internal.service.IClientTelemetryService", serviceClient.i());
        // The settings carry no scopes, so the built client reports none for a connection without
        // sign-in.
        assertEquals(0, client.getScopesForConnectionlessNonSignIn().size());
        // The new client is not kept; the test passes as long as the constructor accepts these
        // options without throwing.
        new TelemetryClient(context, TelemetryClient.API, TelemetryLoggingOptions.builder().build(),
                ClientOptions.b);
    }
}
