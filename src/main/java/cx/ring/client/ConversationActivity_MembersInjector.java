/*
 * Sets a ConversationActivity's ConversationFacade field, taking the value from the held provider
 * each time injectMembers runs.
 */
package cx.ring.client;

import cx.ring.facades.ConversationFacade;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConversationActivity_MembersInjector implements MembersInjector<ConversationActivity> {
  private final Provider<ConversationFacade> mConversationFacadeProvider;

  public ConversationActivity_MembersInjector(Provider<ConversationFacade> mConversationFacadeProvider) {
    this.mConversationFacadeProvider = mConversationFacadeProvider;
  }

  public static MembersInjector<ConversationActivity> create(Provider<ConversationFacade> mConversationFacadeProvider) {
    return new ConversationActivity_MembersInjector(mConversationFacadeProvider);
  }

  @Override
  public void injectMembers(ConversationActivity instance) {
    // get() is called on every injection, so the activity receives whatever the provider returns
    // at that moment.
    injectMConversationFacade(instance, mConversationFacadeProvider.get());
  }

  /**
   * Static, so the field can be set from a facade passed in directly, with no provider; the
   * assignment compiles only while the field is not private.
   */
  public static void injectMConversationFacade(ConversationActivity instance, ConversationFacade mConversationFacade) {
    instance.mConversationFacade = mConversationFacade;
  }
}
