/*
 * Shared default functions.
 */
package unnamed;

public final class DefaultFunctions {
    // Hands every value back unchanged.
    public static final DefaultFunction defaultFunction = value -> value;

    private DefaultFunctions() {
    }
}
