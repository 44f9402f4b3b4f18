/*
 * Base of the app's reactive subscribers, which also holds shared constants: TELEMETRY_FEATURES
 * lists the Play services feature the client-telemetry services must offer.
 */
package unnamed;

import com.google.android.gms.common.Feature;

public abstract class AbstractFlowable {
    public static final Feature[] TELEMETRY_FEATURES = {new Feature("CLIENT_TELEMETRY", 1L)};
    /** The handler last given to a CameraDeviceInfo's setHandler; one slot shared by all. */
    public static TaggedWorker handler;
}
