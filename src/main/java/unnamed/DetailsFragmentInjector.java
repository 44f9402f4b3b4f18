/*
 * What a fragment component offers a ConversationDetailsFragment to be injected from.
 */
package unnamed;

public interface DetailsFragmentInjector {
}
