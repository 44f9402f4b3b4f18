/*
 * Turns the outcome of a finished Task into a MethodInvocation record and posts it to the
 * manager's handler. This happens only when telemetry is enabled, a client is registered for
 * apiKey and the configuration allows it. Limits and the timing switch come from the root
 * configuration, or from the client's connection configuration when getTelemetryConfiguration
 * returns one; without a root configuration, fixed defaults are used. getTelemetryConfiguration
 * also decides, through lists of method ids, whether this apiId may be reported at all.
 */
package unnamed;

import android.os.Handler;
import android.os.SystemClock;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.ApiKey;
import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;
import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.common.internal.RootTelemetryConfigManager;
import com.google.android.gms.common.internal.RootTelemetryConfiguration;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class TelemetryReporter implements OnCompleteListener {
    public final long intervalMs;
    public final long startTimeMs;
    public final GoogleApiManager manager;
    public final char apiId;
    public final ApiKey apiKey;

    public TelemetryReporter(GoogleApiManager googleApiManager, int i, ApiKey apiKey, long j, long j2) {
        this.manager = googleApiManager;
        // Kept as a char, so only the low 16 bits of the constructor's int are stored.
        this.apiId = (char) i;
        this.apiKey = apiKey;
        this.intervalMs = j;
        this.startTimeMs = j2;
    }

    @Override
    public final void onComplete(Task task) {
        GoogleApiManager googleApiManager = this.manager;
        if (googleApiManager.isTelemetryEnabled()) {
            RootTelemetryConfiguration rootTelemetryConfiguration = RootTelemetryConfigManager.getInstance().getConfig();
            // A missing root configuration does not block reporting; an existing one blocks it
            // when method invocation telemetry is off.
            if (rootTelemetryConfiguration == null || rootTelemetryConfiguration.getMethodInvocationTelemetryEnabled()) {
                ApiKey key = this.apiKey;
                ClientConnection clientConnection = (ClientConnection) googleApiManager.clients.get(key);
                if (clientConnection != null) {
                    com.google.android.gms.common.internal.a aVar = clientConnection.client;
                    if (aVar instanceof com.google.android.gms.common.internal.a) {
                        long j = this.intervalMs;
                        int i3 = 0;
                        boolean z;
                        // Timing is reported only for a positive intervalMs, and later also only
                        // if the configuration enables method timing.
                        if (j > 0L) {
                            z = true;
                        } else {
                            z = false;
                        }
                        short s = aVar.p;
                        int i;
                        int i2;
                        int i4;
                        if (rootTelemetryConfiguration != null) {
                            z &= rootTelemetryConfiguration.getMethodTimingTelemetryEnabled();
                            i = rootTelemetryConfiguration.getBatchPeriodMillis();
                            i4 = rootTelemetryConfiguration.getMaxMethodInvocationsInBatch();
                            i2 = rootTelemetryConfiguration.getVersion();
                            // When the client has connection info and m() is
                            // false, that configuration decides; a null result from
                            // getTelemetryConfiguration drops the report entirely.
                            if (aVar.hasConnectionInfo() && !aVar.m()) {
                                ConnectionTelemetryConfiguration telemetryConfiguration = getTelemetryConfiguration(clientConnection, aVar, this.apiId);
                                if (telemetryConfiguration == null) {
                                    return;
                                }
                                z = telemetryConfiguration.getMethodTimingTelemetryEnabled() && j > 0L;
                                i4 = telemetryConfiguration.getMaxMethodInvocationsLogged();
                            }
                        } else {
                            i = 5000;
                            i2 = 0;
                            i4 = 100;
                        }
                        int i5 = -1;
                        int statusCode;
                        // Status code and secondary code by outcome: success gives 0 and 0,
                        // cancellation 100 and -1, a StatusException its status code and its
                        // ConnectionResult's error code (or -1), and any other failure 101 and -1.
                        if (task.isSuccessful()) {
                            statusCode = 0;
                        } else if (task.isCanceled()) {
                            i3 = -1;
                            statusCode = 100;
                        } else {
                            Exception e = task.getException();
                            if (e instanceof StatusException) {
                                Status status = ((StatusException) e).status;
                                statusCode = status.getStatusCode();
                                ConnectionResult connectionResult = status.getConnectionResult();
                                if (connectionResult != null) {
                                    i3 = connectionResult.getErrorCode();
                                } else {
                                    i3 = -1;
                                }
                            } else {
                                statusCode = 101;
                                i3 = -1;
                            }
                        }
                        long j2;
                        // Example: startTimeMs 1000 and an elapsedRealtime of 1250 give a duration
                        // of 250. With timing off, intervalMs and wall time are sent as 0 and the
                        // duration stays -1.
                        if (z) {
                            long j5 = this.startTimeMs;
                            j2 = System.currentTimeMillis();
                            i5 = (int) (SystemClock.elapsedRealtime() - j5);
                        } else {
                            j = 0L;
                            j2 = 0L;
                        }
                        MethodInvocation methodInvocation = new MethodInvocation(this.apiId, statusCode, i3, j, j2, null, null, s, i5);
                        TelemetryRecord record = new TelemetryRecord(methodInvocation, i2, i, i4);
                        Handler handler = googleApiManager.handler;
                        // The record goes to the manager's handler as message 18, so it is
                        // processed on that handler's thread, not the caller's.
                        handler.sendMessage(handler.obtainMessage(18, record));
                    }
                }
            }
        }
    }

    // Returns the configuration only if the method may be logged and the logging limit is not reached yet.
    public static ConnectionTelemetryConfiguration getTelemetryConfiguration(ClientConnection clientConnection, com.google.android.gms.common.internal.a aVar, int i) {
        ConnectionTelemetryConfiguration connectionTelemetryConfiguration;
        connectionTelemetryConfiguration = aVar.getTelemetryConfiguration();
        // Nothing is returned unless the configuration enables method invocation telemetry.
        if (connectionTelemetryConfiguration != null && connectionTelemetryConfiguration.getMethodInvocationTelemetryEnabled()) {
            int[] iArr = connectionTelemetryConfiguration.getMethodInvocationMethodKeyAllowlist();
            int i2 = 0;
            // The allowlist, when present, must hold apiId. Otherwise the disallowlist acts as
            // a block list, and apiId must not appear there.
            if (iArr != null) {
                while (true) {
                    if (i2 >= iArr.length) {
                        return null;
                    }
                    if (iArr[i2] == i) {
                        break;
                    }
                    i2++;
                }
            } else {
                int[] iArr2 = connectionTelemetryConfiguration.getMethodInvocationMethodKeyDisallowlist();
                if (iArr2 != null) {
                    for (; i2 < iArr2.length; i2++) {
                        if (iArr2[i2] == i) {
                            return null;
                        }
                    }
                }
            }
            // Returned only while this connection's invocationCount is below the logging limit;
            // e.g. with a limit of 10, counts 0 through 9 pass and 10 is refused.
            if (clientConnection.invocationCount < connectionTelemetryConfiguration.getMaxMethodInvocationsLogged()) {
                return connectionTelemetryConfiguration;
            }
        }
        return null;
    }
}
