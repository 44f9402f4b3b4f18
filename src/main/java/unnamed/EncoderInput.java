/*
 * The input side of an encoder: the encoder whose buffers it hands out.
 */
package unnamed;

public final class EncoderInput {
    public final MediaEncoder encoder;

    public EncoderInput(MediaEncoder encoder) {
        this.encoder = encoder;
    }
}
