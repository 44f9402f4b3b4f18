/*
 * Marker interface that extends ResourceHolder and adds no members.
 */
package unnamed;

public interface CompletionListener extends ResourceHolder {
}
