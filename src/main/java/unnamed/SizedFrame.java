/*
 * A frame handed out with a size and frame information set by whoever wraps it, in place of the
 * wrapped image's own; closing it closes the wrapped image.
 */
package unnamed;

import android.util.Size;

public final class SizedFrame extends ImageProxyBase {
    public final Size size;
    public final FrameInfoHolder info;

    public SizedFrame(Closeable2 image, Size size, FrameInfoHolder info) {
        super(image);
        this.size = size;
        this.info = info;
    }

    @Override
    public int getWidth() {
        return size.getWidth();
    }

    @Override
    public int getHeight() {
        return size.getHeight();
    }

    @Override
    public FrameInfoHolder getImageInfo() {
        return info;
    }
}
