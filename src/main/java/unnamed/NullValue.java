/*
 * The JSON null value.
 */
package unnamed;

/**
 * All NullValue instances are equal to each other and share one hash code.
 */
public final class NullValue extends JsonNode {
    @Override
    public boolean equals(Object object) {
        return object instanceof NullValue;
    }

    @Override
    public int hashCode() {
        return NullValue.class.hashCode();
    }
}
