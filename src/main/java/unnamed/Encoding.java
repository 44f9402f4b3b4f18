/*
 * Message describing an encoding; it carries no fields of its own. DEFAULT_INSTANCE is frozen.
 */
package unnamed;

public final class Encoding extends BaseEntry {
    public static final Encoding DEFAULT_INSTANCE = new Encoding();

    static {
        // Clearing MUTABLE_FLAG marks the shared default as frozen; copies from
        // NEW_MUTABLE_INSTANCE are separate objects.
        DEFAULT_INSTANCE.stateBits &= ~MUTABLE_FLAG;
    }

    /**
     * Only two requests are answered; any other method code throws.
     */
    @Override
    public Object dynamicMethod(int method) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Encoding();
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            default:
                throw new UnsupportedOperationException("method " + method);
        }
    }

    /**
     * No fields, so the size is zero and writeTo writes nothing.
     */
    @Override
    public int computeSize(SizeSchema schema) {
        return 0;
    }

    @Override
    public void writeTo(EncodedOutput output) {
    }
}
