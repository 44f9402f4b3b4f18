/*
 * Collects capture request options; build takes a snapshot, so later changes don't reach options
 * already built. kind tells which options it collects (0: those of the camera control).
 */
package unnamed;

import java.util.LinkedHashMap;

public final class CaptureOptionsBuilder {
    public final byte kind;
    public final LinkedHashMap options = new LinkedHashMap();

    public CaptureOptionsBuilder(byte kind) {
        this.kind = kind;
    }

    public CaptureOptions build() {
        return new CaptureOptions(new LinkedHashMap(options));
    }
}
