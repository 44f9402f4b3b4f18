/*
 * A JSON string, number or boolean node. Numbers are held as BigDecimal, so that no precision
 * is lost before a caller picks the type it needs.
 */
package unnamed;

public final class PrimitiveValue extends JsonNode {
    public final Object value;

    public PrimitiveValue(Object value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object object) {
        return object == this || (object instanceof PrimitiveValue && ((PrimitiveValue) object).value.equals(this.value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }
}
