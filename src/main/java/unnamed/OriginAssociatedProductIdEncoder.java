/*
 * Writes an event's originAssociatedProductId into the encoder context under a fixed field key.
 * The single shared INSTANCE and its key serve every call, and a null id is passed on as is.
 */
package unnamed;

import java.io.IOException;

public final class OriginAssociatedProductIdEncoder implements Encoder {
   public static final OriginAssociatedProductIdEncoder INSTANCE = new OriginAssociatedProductIdEncoder();
   public static final FieldDescriptor originAssociatedProductIdKey = FieldDescriptor.of("originAssociatedProductId");

   @Override
   public final void encode(Object value, Object context) throws IOException {
      OriginEvent event = (OriginEvent)value;
      EncoderContext encoderContext = (EncoderContext)context;
      Integer id = ((OriginEventData)event).originAssociatedProductId;
      encoderContext.add(originAssociatedProductIdKey, id);
   }
}
