/*
 * Told what became of an encoder input buffer: it was disposed, or encoding it failed.
 */
package unnamed;

public interface EncoderBufferCallback {
    void onDisposed(Object disposable);

    void reportCodecError(Throwable error);
}
