/*
 * Settings given to a camera's output config: the size and format its frames are made in.
 */
package unnamed;

import android.util.Size;

public final class OutputSettings {
    public final Size size;
    public final int format;

    public OutputSettings(Size size, int format) {
        this.size = size;
        this.format = format;
    }
}
