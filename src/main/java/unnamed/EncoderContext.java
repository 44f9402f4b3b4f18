/*
 * Where an Encoder writes a value's fields: each add names the field by its descriptor and returns
 * the context, so calls can be chained.
 */
package unnamed;

import java.io.IOException;

public interface EncoderContext {
    EncoderContext add(FieldDescriptor field, Object value) throws IOException;

    EncoderContext add(FieldDescriptor field, long value) throws IOException;
}
