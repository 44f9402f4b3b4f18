/*
 * An image handed out by a ReferenceCountedImageReader; its close listener lowers the reader's
 * count of open images.
 */
package unnamed;

public final class CountingImageProxy extends ImageProxyBase {
    public CountingImageProxy(Closeable2 image) {
        super(image);
    }
}
