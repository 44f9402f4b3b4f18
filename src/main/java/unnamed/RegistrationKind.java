/*
 * What a callback registered with a ScopeRegistry is registered for.
 */
package unnamed;

public enum RegistrationKind {
    SCOPE
}
