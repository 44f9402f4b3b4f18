/*
 * Converts values between a key class and a value class.
 */
package unnamed;

public interface TypeAdapter {
}
