/*
 * A step of importing an account from another device: idle, token shown, confirm, authenticate,
 * in progress, done.
 */
package unnamed;

public abstract class ImportUiState {
}
