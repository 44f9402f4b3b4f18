/*
 * Three creation phases in order: pending, creating, created.
 */
package unnamed;

public enum CreationState {
    PENDING,
    CREATING,
    CREATED
}
