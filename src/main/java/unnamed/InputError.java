/*
 * Why an entered add-device link was rejected before anything was sent.
 */
package unnamed;

public enum InputError {
    INVALID_INPUT
}
