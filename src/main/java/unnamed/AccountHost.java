/*
 * A parent fragment that hosts the account wizard's steps; a WizardFragment inside one ends the
 * whole wizard on back instead of paging back.
 */
package unnamed;

public interface AccountHost {
}
