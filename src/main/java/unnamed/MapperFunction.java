/*
 * Maps one value to another.
 */
package unnamed;

public interface MapperFunction {
    Object apply_2(Object value);
}
