/*
 * A singleton encoder that writes a ClientEventExtension's messagingClientEvent field into an EncoderContext.
 * It uses one field descriptor, named messagingClientEvent, which is built once when the class
 * loads.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class MessagingClientEventEncoder implements Encoder {

	public static final MessagingClientEventEncoder INSTANCE = new MessagingClientEventEncoder();
	public static final FieldDescriptor messagingClientEventDescriptor;

	static {

		// The descriptor receives the result of MapHelpers.unmodifiableCopy on this map rather than
		// the HashMap itself.
		HashMap annotations = MapHelpers.mapOf(ProtoField.class, new ProtoFieldImpl(1));
		messagingClientEventDescriptor = new FieldDescriptor("messagingClientEvent", MapHelpers.unmodifiableCopy(annotations));
	}

	@Override
	public final void encode(Object value, Object context) throws IOException {
		ClientEventExtension event = (ClientEventExtension) value;
		((EncoderContext) context).add(MessagingClientEventEncoder.messagingClientEventDescriptor, event.messagingClientEvent);
	}
}
