/*
 * The product a logged event belongs to, by id; equal when the ids are.
 */
package unnamed;

import java.util.Objects;

public final class ProductData {
    public final Integer productId;

    public ProductData(Integer productId) {
        this.productId = productId;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof ProductData && Objects.equals(((ProductData) other).productId, this.productId);
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(this.productId) ^ 1000003;
    }

    @Override
    public final String toString() {
        return "ProductData{productId=" + this.productId + "}";
    }
}
