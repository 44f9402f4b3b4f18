/*
 * A byte array together with the name it goes under, such as an exported file and its name.
 */
package unnamed;

public final class NamedBytes {
    public final String name;
    public final byte[] bytes;

    public NamedBytes(String name, byte[] bytes) {
        this.name = name;
        this.bytes = bytes;
    }
}
