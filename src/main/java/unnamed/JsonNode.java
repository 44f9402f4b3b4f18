/*
 * Base of the JSON value tree.
 */
package unnamed;

public abstract class JsonNode {
    /** Reads text as one JSON value (see CommonUtils.readJsonElement). */
    public static JsonNode parse(String text) {
        return CommonUtils.readJsonElement(new android.util.JsonReader(new java.io.StringReader(text)));
    }

    /** This node as an object; any other node throws IllegalStateException. */
    public ObjectValue asObject() {
        if (this instanceof ObjectValue) {
            return (ObjectValue) this;
        }
        throw new IllegalStateException("Not a JSON Object: " + this);
    }

    /** The text of a string (or other primitive) node. */
    public String asString() {
        return String.valueOf(primitive());
    }

    /** The value of a number (or numeric string) node as a long. */
    public long asLong() {
        Object value = primitive();
        return value instanceof Number ? ((Number) value).longValue() : new java.math.BigDecimal(value.toString()).longValue();
    }

    /** The value of a number (or numeric string) node as a double. */
    public double asNumber() {
        Object value = primitive();
        return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(value.toString());
    }

    private Object primitive() {
        if (this instanceof PrimitiveValue) {
            return ((PrimitiveValue) this).value;
        }
        throw new IllegalStateException("Not a JSON Primitive: " + this);
    }
}
