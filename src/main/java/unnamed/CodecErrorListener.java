/*
 * Told of an error raised by a media codec.
 */
package unnamed;

public interface CodecErrorListener {
    void onCodecError(Throwable t);
}
