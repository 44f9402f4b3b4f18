/*
 * UTF-8 byte tests.
 */
package unnamed;

public abstract class Utf8Bytes {
    /** True when b is not a continuation byte (10xxxxxx, -128 to -65 as a signed byte). */
    public static boolean o(byte b) {
        return b > -65;
    }
}
