/*
 * Assigns a RegisterNameDialog's AccountService field from a Provider, either through an injector
 * that holds the provider or through a static helper given the provider on each call.
 */
package cx.ring.fragments;

import cx.ring.services.AccountService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterNameDialog_MembersInjector implements MembersInjector<RegisterNameDialog> {
  private final Provider<AccountService> mAccountServiceProvider;

  public RegisterNameDialog_MembersInjector(Provider<AccountService> mAccountServiceProvider) {
    // The assert only runs when the JVM enables assertions; otherwise a null provider is stored
    // and fails later at get().
    assert mAccountServiceProvider != null;
    this.mAccountServiceProvider = mAccountServiceProvider;
  }

  public static MembersInjector<RegisterNameDialog> create(
      Provider<AccountService> mAccountServiceProvider) {
    return new RegisterNameDialog_MembersInjector(mAccountServiceProvider);
  }

  @Override
  public final void injectMembers(RegisterNameDialog instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every injection.
    instance.mAccountService = mAccountServiceProvider.get();
  }

  public static void injectMAccountService(
      RegisterNameDialog instance, Provider<AccountService> mAccountServiceProvider) {
    // With no null check here, a null instance throws a plain NullPointerException at the field
    // write.
    instance.mAccountService = mAccountServiceProvider.get();
  }
}
