/*
 * An immutable token holding a label, a separator character, a flags byte and a position. The
 * constructor narrows the int arguments, keeping only the low 16 bits for the char and the low 8
 * bits for the byte. The three-argument form sets position to -1.
 */
package unnamed;

public final class FormatToken {

    public final String label;
    public final char separator;
    public final byte flags;
    public final int position;

    public FormatToken(String label, int value, int flags, int position) {
        this.label = label;
        this.separator = (char) value;
        this.flags = (byte) flags;
        this.position = position;
    }

    public FormatToken(String label, int value, int flags) {
        this.label = label;
        this.separator = (char) value;
        this.flags = (byte) flags;
        this.position = -1;
    }
}
