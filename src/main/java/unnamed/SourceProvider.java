/*
 * Hands out the content source it was built with.
 */
package unnamed;

public interface SourceProvider {
    ContentSource getSource();
}
