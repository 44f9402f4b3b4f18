/*
 * Thrown for a surrogate char that has no partner, which UTF-8 cannot encode.
 */
package unnamed;

public final class SurrogateException extends IllegalArgumentException {
    public SurrogateException(int index, int length) {
        super("Unpaired surrogate at index " + index + " of " + length);
    }
}
