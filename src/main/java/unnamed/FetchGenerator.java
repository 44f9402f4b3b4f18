/*
 * Starts fetches one source after another: advanceToNextSource starts the next one it can and
 * says whether it did; cancel stops the one running.
 */
package unnamed;

public interface FetchGenerator {
    boolean advanceToNextSource();

    void cancel();
}
