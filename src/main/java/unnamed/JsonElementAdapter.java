/*
 * Reads one JSON value from a JsonReader into a JsonNode tree: objects keep their member order,
 * null becomes the shared NullValue, and numbers become a BigDecimal in a PrimitiveValue
 * (text that is no number raises NumberFormatException).
 */
package unnamed;

import android.util.JsonReader;

import java.io.IOException;

public final class JsonElementAdapter {
    private JsonElementAdapter() {
    }

    public static JsonNode read(JsonReader reader) throws IOException {
        switch (reader.peek()) {
            case BEGIN_OBJECT: {
                ObjectValue object = new ObjectValue();
                reader.beginObject();
                while (reader.hasNext()) {
                    String name = reader.nextName();
                    object.map.put(name, read(reader));
                }
                reader.endObject();
                return object;
            }
            case BEGIN_ARRAY: {
                ArrayValue array = new ArrayValue();
                reader.beginArray();
                while (reader.hasNext()) {
                    array.elements.add(read(reader));
                }
                reader.endArray();
                return array;
            }
            case STRING:
                return new PrimitiveValue(reader.nextString());
            case NUMBER:
                return new PrimitiveValue(new java.math.BigDecimal(reader.nextString()));
            case BOOLEAN:
                return new PrimitiveValue(reader.nextBoolean());
            case NULL:
                reader.nextNull();
                return NullHolder.NULL_INSTANCE;
            default:
                throw new IllegalArgumentException("Unexpected JSON token: " + reader.peek());
        }
    }
}
