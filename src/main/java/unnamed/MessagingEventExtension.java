/*
 * Singleton encoder whose static block builds a descriptor for messagingClientEventExtension and
 * keeps no reference to it. encode dereferences the value, so null raises NullPointerException;
 * any other value raises ClassCastException.
 */
package unnamed;

public final class MessagingEventExtension implements Encoder {
    public static final MessagingEventExtension INSTANCE = new MessagingEventExtension();

    static {
        FieldDescriptor.of("messagingClientEventExtension");
    }

    @Override
    public final void encode(Object value, Object context) {
        value.getClass();
        throw new ClassCastException();
    }
}
