/*
 * A singleton encoder that writes a cv2 event's messagingClientEvent field into an EncoderContext.
 * It uses one field descriptor, named messagingClientEvent, which is built once when the class
 * loads.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class MessagingClientEventEncoder implements b13 {

	public static final MessagingClientEventEncoder INSTANCE = new MessagingClientEventEncoder();
	public static final ti1 messagingClientEventDescriptor;

	static {

		// The descriptor receives the result of LogUtils.unmodifiableCopy on this map rather than
		// the HashMap itself.
		HashMap annotations = LogUtils.mapOf(ProtoEventType.class, new ProtoEncoderFactory(1));
		messagingClientEventDescriptor = new ti1("messagingClientEvent", LogUtils.unmodifiableCopy(annotations));
	}

	@Override
	public final void encode(Object value, Object context) throws IOException {
		cv2 event = (cv2) value;
		((EncoderContext) context).add(MessagingClientEventEncoder.messagingClientEventDescriptor, event.messagingClientEvent);
	}
}
