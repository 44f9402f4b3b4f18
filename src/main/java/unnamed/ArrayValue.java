/*
 * A JSON array node; equal to another array with equal elements in the same order.
 */
package unnamed;

import java.util.ArrayList;

public final class ArrayValue extends JsonNode {
    public final ArrayList elements = new ArrayList();

    @Override
    public boolean equals(Object object) {
        return object == this || (object instanceof ArrayValue && ((ArrayValue) object).elements.equals(this.elements));
    }

    @Override
    public int hashCode() {
        return this.elements.hashCode();
    }
}
