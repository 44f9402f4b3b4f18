/*
 * Provides contacts.
 */
package unnamed;

public interface ContactProvider {
}
