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

    /**
     * Checks that the camera can be asked about the resolved feature group (features) for the
     * request; throws CameraAccessError when the camera is not ready to answer.
     */
    public static void validateFeatures(CameraDeviceInfo camera, FeatureGroupRequest request, TypedActionHandler features) throws CameraAccessError {
        if (!camera.isReady()) {
            throw new CameraAccessError("Camera " + camera.getCameraId() + " is not ready for " + features, null);
        }
    }

    /**
     * The emoji font the system offers: the first system app with a provider for
     * androidx.content.action.LOAD_EMOJI_FONT gives the request for "emojicompat-emoji-font",
     * signed with its own certificates. Null when no such provider is installed.
     */
    public static FontInfoHolder loadFontConfig(android.content.Context context) {
        android.content.pm.PackageManager pm = context.getPackageManager();
        java.util.List<android.content.pm.ResolveInfo> providers = pm.queryIntentContentProviders(
                new android.content.Intent("androidx.content.action.LOAD_EMOJI_FONT"), 0);
        for (android.content.pm.ResolveInfo info : providers) {
            android.content.pm.ProviderInfo provider = info.providerInfo;
            if (provider == null || provider.applicationInfo == null
                    || (provider.applicationInfo.flags & android.content.pm.ApplicationInfo.FLAG_SYSTEM) == 0) {
                continue;
            }
            java.util.List<byte[]> certificates = new java.util.ArrayList<>();
            try {
                for (android.content.pm.Signature signature : pm.getPackageInfo(provider.packageName, android.content.pm.PackageManager.GET_SIGNATURES).signatures) {
                    certificates.add(signature.toByteArray());
                }
            } catch (android.content.pm.PackageManager.NameNotFoundException e) {
                continue;
            }
            androidx.core.provider.FontRequest request = new androidx.core.provider.FontRequest(provider.authority,
                    provider.packageName, "emojicompat-emoji-font", java.util.Collections.singletonList(certificates));
            return new FontInfoHolder(new FontRequestWorker(context, request));
        }
        return null;
    }
}
