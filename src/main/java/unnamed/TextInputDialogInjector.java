/*
 * What a fragment component offers a TextInputDialogFragment to be injected from.
 */
package unnamed;

public interface TextInputDialogInjector {
}
