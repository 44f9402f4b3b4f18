/*
 * Listener of a ReferenceCountedImageReader, chosen by kind. Kind 2 is told when an image the
 * reader handed out is closed: it lowers the count of open images and closes the reader once it
 * was marked for closing and no image is left. Kind 26 passes a new-image notice of the wrapped
 * reader on to the sink, with the counting reader as source.
 */
package unnamed;

public final class ImageCloseListener implements MessageSink {
    public final ReferenceCountedImageReader reader;
    public final MessageSink sink;
    public final byte kind;

    public ImageCloseListener(ReferenceCountedImageReader reader, byte kind) {
        this(reader, null, kind);
    }

    public ImageCloseListener(ReferenceCountedImageReader reader, MessageSink sink, byte kind) {
        this.reader = reader;
        this.sink = sink;
        this.kind = kind;
    }

    public final void onImageClose(Closeable2 image) {
        ReferenceCountedImageReader reader = this.reader;
        synchronized (reader.lock) {
            reader.acquiredCount--;
            if (reader.closing && reader.acquiredCount == 0) {
                reader.close();
            }
        }
    }

    @Override
    public final void forward(Object source) {
        sink.forward(reader);
    }
}
