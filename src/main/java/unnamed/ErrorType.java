/*
 * Errors a conversation screen shows the user.
 */
package unnamed;

public enum ErrorType {
    /** A file picked for sending could not be read or copied. */
    INVALID_FILE
}
