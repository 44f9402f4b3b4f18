/*
 * Maps one object to another and may throw any checked exception.
 */
package unnamed;

public interface ThrowingFunction {
    Object apply(Object input) throws Exception;
}
