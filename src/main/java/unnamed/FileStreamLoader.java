/*
 * Loader of File models as InputStreams; kind is the tag the merged factory built it with.
 */
package unnamed;

public final class FileStreamLoader implements ModelLoader {
    public final byte kind;

    public FileStreamLoader(byte kind) {
        this.kind = kind;
    }
}
