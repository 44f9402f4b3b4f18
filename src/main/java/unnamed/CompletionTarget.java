/*
 * Told once a show or hide animation has run to its end.
 */
package unnamed;

public interface CompletionTarget {
    void complete();
}
