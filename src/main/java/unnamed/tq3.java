/*
 * Path data of an SVG element, as an android Path.
 */
package unnamed;

import android.graphics.Path;

public final class tq3 {
    public final Path path;

    public tq3(Path path) {
        this.path = path;
    }
}
