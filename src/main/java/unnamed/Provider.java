/*
 * Supplies a value on demand; the app's name for the component runtime's provider interface.
 */
package unnamed;

public interface Provider extends com.google.firebase.inject.Provider {
}
