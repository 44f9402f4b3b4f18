/*
 * A converter shared by an enum's entries, told apart by the type tag it is built with.
 */
package unnamed;

public final class ByteConverter {
    public final byte kind;

    public ByteConverter(byte kind) {
        this.kind = kind;
    }
}
