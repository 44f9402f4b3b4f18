/*
 * Sets the conversationFacade field of a RingChooserTargetService. injectMembers takes the value
 * from a stored provider, and the static injectConversationFacade takes a value supplied directly.
 * The constructor and create only keep the provider.
 */
package cx.ring.services;

import cx.ring.facades.ConversationFacade;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RingChooserTargetService_MembersInjector implements MembersInjector<RingChooserTargetService> {
  public final Provider<ConversationFacade> conversationFacadeProvider;

  public RingChooserTargetService_MembersInjector(
      Provider<ConversationFacade> conversationFacadeProvider) {
    this.conversationFacadeProvider = conversationFacadeProvider;
  }

  public static MembersInjector<RingChooserTargetService> create(
      Provider<ConversationFacade> conversationFacadeProvider) {
    return new RingChooserTargetService_MembersInjector(conversationFacadeProvider);
  }

  @Override
  public void injectMembers(RingChooserTargetService instance) {
    // The provider is asked anew for each instance, so whether services share one facade depends
    // on that provider.
    injectConversationFacade(instance, conversationFacadeProvider.get());
  }

  public static void injectConversationFacade(RingChooserTargetService instance,
      ConversationFacade conversationFacade) {
    instance.conversationFacade = conversationFacade;
  }
}
