/*
 * Failures of Kotlin-style checks.
 */
package unnamed;

import kotlin.UninitializedPropertyAccessException;

public final class Checks2 {
    private Checks2() {
    }

    /** A late-initialized property was read before it was set. */
    public static void throwUninitialized(String propertyName) {
        throw new UninitializedPropertyAccessException("lateinit property " + propertyName + " has not been initialized");
    }
}
