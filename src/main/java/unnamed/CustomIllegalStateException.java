/*
 * IllegalStateException that carries a kind byte telling which check raised it.
 */
package unnamed;

public class CustomIllegalStateException extends IllegalStateException {
    public final byte kind;

    public CustomIllegalStateException(byte kind) {
        super();
        this.kind = kind;
    }

    public CustomIllegalStateException(String message, byte kind) {
        super(message);
        this.kind = kind;
    }

    public CustomIllegalStateException(Throwable cause, byte kind) {
        super(cause);
        this.kind = kind;
    }
}
