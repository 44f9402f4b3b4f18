/*
 * Resolver of a callback-backed future: attachCompleter receives the completer that settles it
 * and returns a label used in the future's toString.
 */
package unnamed;

public interface ContinuationBase2 {
    Object attachCompleter(ResultCompleter completer);
}
