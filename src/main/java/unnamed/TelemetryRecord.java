/*
 * One method invocation to log, with the root telemetry configuration's version, batch period and
 * batch size limit in force when it was recorded.
 */
package unnamed;

import com.google.android.gms.common.internal.MethodInvocation;

public final class TelemetryRecord {
    public final MethodInvocation invocation;
    public final int version;
    public final int batchPeriodMillis;
    public final int maxInBatch;

    public TelemetryRecord(MethodInvocation invocation, int version, int batchPeriodMillis, int maxInBatch) {
        this.invocation = invocation;
        this.version = version;
        this.batchPeriodMillis = batchPeriodMillis;
        this.maxInBatch = maxInBatch;
    }
}
