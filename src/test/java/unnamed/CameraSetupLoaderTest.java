/*
 * Tests that CameraSetupLoader builds a platform setup and a second setup from a class named in
 * the app's manifest service metadata. withServices rewrites the Robolectric package info so the
 * app declares one service with no metadata, then one service per class name, each name stored
 * under KEY. With no name, the second setup stays null. Two names, or a name that cannot be
 * loaded, throw IllegalStateException.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.ServiceInfo;
import android.os.Bundle;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CameraSetupLoaderTest {
    /**
     * Metadata key under which a service names the setup class to load.
     */
    private static final String KEY = "androidx.camera.featurecombinationquery.PLAY_SERVICES_IMPL_PROVIDER_KEY";

    /** A setup class named by the app's manifest service is created with the app context. */
    public static final class NamedSetup extends CameraDeviceSetup {
        public NamedSetup(Context context) {
            super(context);
        }
    }

    private static Context withServices(String... implementations) {
        Context context = RuntimeEnvironment.getApplication();
        PackageInfo info = shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName());
        // One slot more than there are names: index 0 holds a service with no metadata at all,
        // which the loader has to pass over without failing.
        info.services = new ServiceInfo[implementations.length + 1];
        info.services[0] = new ServiceInfo();
        info.services[0].applicationInfo = info.applicationInfo;
        for (int i = 0; i < implementations.length; i++) {
            ServiceInfo service = new ServiceInfo();
            service.applicationInfo = info.applicationInfo;
            service.metaData = new Bundle();
            // Each added service carries exactly one class name under KEY.
            service.metaData.putString(KEY, implementations[i]);
            info.services[i + 1] = service;
        }
        return context;
    }

    @Test
    public void loadsPlatformAndManifestSetups() {
        CameraSetupLoader loader = new CameraSetupLoader(withServices(NamedSetup.class.getName()));
        assertNotNull(loader.platformSetup);
        assertEquals(NamedSetup.class, loader.playServicesSetup.getClass());
    }

    @Test
    public void noManifestEntryLeavesPlayServicesSetupOut() {
        assertNull(new CameraSetupLoader(withServices()).playServicesSetup);
    }

    @Test
    public void twoManifestEntriesOrAnUnknownClassFail() {
        // Two services naming a class are rejected, even when both name the same class.
        assertThrows(IllegalStateException.class,
                () -> new CameraSetupLoader(withServices(NamedSetup.class.getName(), NamedSetup.class.getName())));
        IllegalStateException e = assertThrows(IllegalStateException.class,
                () -> new CameraSetupLoader(withServices("no.such.Setup")));
        // The class-loading failure is kept as the cause of the IllegalStateException.
        assertEquals(ClassNotFoundException.class, e.getCause().getClass());
    }
}
