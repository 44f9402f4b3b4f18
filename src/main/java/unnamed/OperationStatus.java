/*
 * Outcome of an account import step; anything but OK is a failure whose message the import screen
 * picks by ordinal.
 */
package unnamed;

public enum OperationStatus {
    OK,
    AUTH_ERROR,
    NETWORK_ERROR,
    FILE_ERROR,
    UNKNOWN_ERROR
}
