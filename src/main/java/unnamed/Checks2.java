/*
 * Failures of Kotlin-style checks.
 */
package unnamed;

import kotlin.UninitializedPropertyAccessException;

public final class Checks2 {
    private Checks2() {
    }

    /** Whether both are null or equal. */
    public static boolean areEqual(Object first, Object second) {
        return Checks.areEqual(first, second);
    }

    /** A late-initialized property was read before it was set. */
    public static void throwUninitialized(String propertyName) {
        throw new UninitializedPropertyAccessException("lateinit property " + propertyName + " has not been initialized");
    }

    /** A field that must be set was read while null: reported as an unset late-initialized property. */
    public static void failNullField(String fieldName) {
        throwUninitialized(fieldName);
    }
}
