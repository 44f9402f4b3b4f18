/*
 * Thrown when a regular expression cannot be compiled: bad syntax, or too complex to build.
 */
package unnamed;

public class PatternCompileException extends RuntimeException {
    public PatternCompileException(String message) {
        super(message);
    }
}
