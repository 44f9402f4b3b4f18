/*
 * Provides the current call session.
 */
package unnamed;

public interface SessionProvider {
}
