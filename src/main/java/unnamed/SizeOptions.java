/*
 * The output sizes a camera supports for a stream.
 */
package unnamed;

import java.util.List;

public final class SizeOptions {
    public final List supportedSizes;

    public SizeOptions(List supportedSizes) {
        this.supportedSizes = supportedSizes;
    }
}
