/*
 * An output surface a processor node hands downstream; close lets go of it.
 */
package unnamed;

import android.util.Size;
import android.view.Surface;

public interface SurfaceFactory {
    /** Lets go of the surface; it is not drawn to any more. */
    void close();

    /** Makes the surface of the given size; callback hears when it is no longer used. */
    Surface create(Size size, ObjectConsumer callback);
}
