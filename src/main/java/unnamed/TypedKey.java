/*
 * Exception type that passes a message and a kind byte to its superclass.
 */
package unnamed;

public final class TypedKey extends CustomIllegalStateException {

    public TypedKey(String message, byte kind) {
        super(message, kind);
    }
}
