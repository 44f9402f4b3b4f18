/*
 * Static pass-throughs to the camera2 SessionConfiguration and OutputConfiguration constructors.
 */
package unnamed;

import android.hardware.camera2.params.OutputConfiguration;
import android.hardware.camera2.params.SessionConfiguration;
import android.util.Size;

import java.util.List;

public abstract class ConfigurationFactory {
    /**
     * The list comes first here but second in the constructor call.
     */
    public static SessionConfiguration createSessionConfiguration(List configurations, int type) {
        return new SessionConfiguration(type, configurations);
    }

    public static OutputConfiguration createOutputConfiguration(int alignment, Size size) {
        return new OutputConfiguration(alignment, size);
    }
}
