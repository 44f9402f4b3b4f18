/*
 * Maps one value to another.
 */
package unnamed;

public interface hs1 {
    Object apply_2(Object value);
}
