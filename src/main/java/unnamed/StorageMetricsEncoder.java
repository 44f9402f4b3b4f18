/*
 * Singleton encoder that writes a holder's storageMetrics value under a single field descriptor
 * tagged with ProtoField 1.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class StorageMetricsEncoder implements Encoder {
    public static final StorageMetricsEncoder INSTANCE = new StorageMetricsEncoder();
    public static final FieldDescriptor STORAGE_METRICS_DESCRIPTOR;

    static {
        HashMap map = MapHelpers.mapOf(ProtoField.class, new ProtoFieldImpl(1));
        // The annotation map is copied as unmodifiable, so the shared descriptor cannot be changed
        // after class initialization.
        STORAGE_METRICS_DESCRIPTOR = new FieldDescriptor("storageMetrics", MapHelpers.unmodifiableCopy(map));
    }

    @Override
    public final void encode(Object storageMetrics, Object encoderContext) throws IOException {
        // Both arguments are cast without checks, so any other types throw ClassCastException.
        StorageMetricsHolder holder = (StorageMetricsHolder) storageMetrics;
        ((EncoderContext) encoderContext).add(STORAGE_METRICS_DESCRIPTOR, holder.storageMetrics);
    }
}
