/*
 * Path data of an SVG element, as an android Path.
 */
package unnamed;

import android.graphics.Path;

public final class SvgPathData {
    public final Path path;

    public SvgPathData(Path path) {
        this.path = path;
    }
}
