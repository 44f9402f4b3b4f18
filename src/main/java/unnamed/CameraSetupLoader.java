/*
 * Resolves up to two CameraDeviceSetup implementations at construction. The platform one exists
 * only on API 35 and later. The other is named by a meta-data entry on one of this app's own
 * manifest services and is created by reflection through a constructor that takes a Context.
 * Either field is null when its source is absent.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.BaseBundle;
import android.os.Build;

public class CameraSetupLoader {
    public final CameraDeviceSetup playServicesSetup;
    public final CameraDeviceSetup platformSetup;

    public CameraSetupLoader(Context context){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM)
            platformSetup = new CameraDeviceSetup(context);
        else
            platformSetup = null;

        CameraDeviceSetup playServicesInstance = null;

        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo =
                    packageManager.getPackageInfo(
                            context.getPackageName(),
                            PackageManager.GET_SERVICES
                                    | PackageManager.GET_META_DATA);

            String playServicesImpl = null;
            ServiceInfo[] services = packageInfo.services;
            if (services != null) {
                // Services without meta-data are skipped. Finding the key on a second service is
                // an error rather than a choice between them.
                for (ServiceInfo service : services) {
                    BaseBundle metaData = service.metaData;
                    if (metaData == null) {
                        continue;
                    }
                    String impl =
                            metaData.getString(
                                    "androidx.camera.featurecombinationquery.PLAY_SERVICES_IMPL_PROVIDER_KEY");
                    if (impl != null) {
                        if (playServicesImpl != null) {
                            ErrorLogger2.fail(
                                    "Multiple Play Services CameraDeviceSetupCompat "
                                            + "implementations found in the manifest.");
                            throw null;
                        }
                        playServicesImpl = impl;
                    }
                }
            }

            if (playServicesImpl != null){
                try {
                    // The named class must have a public constructor taking Context, and any
                    // reflection failure is reported with its cause.
                    playServicesInstance = (CameraDeviceSetup) Class.forName(playServicesImpl).getConstructor(Context.class).newInstance(context);
                } catch (Exception e) {
                    ErrorLogger2.failWithCause("Failed to instantiate Play Services CameraDeviceSetupCompat implementation", e);
                    throw null;
                }
            }

        } catch (PackageManager.NameNotFoundException ignored) {

        } finally {
            // The finally block assigns the final field on every path. It stays null when the
            // package lookup fails or no implementation is declared.
            this.playServicesSetup = playServicesInstance;
        }
    }

}
