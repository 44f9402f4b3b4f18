/*
 * Loads an object by int id from resources and a theme, reports its class, and releases it.
 */
package unnamed;

import android.content.res.Resources;

import java.io.IOException;

public interface ResourceLoader {
    Object load(int i, Resources.Theme theme, Resources resources);

    Class getDataClass();

    void release(Object obj) throws IOException;
}
