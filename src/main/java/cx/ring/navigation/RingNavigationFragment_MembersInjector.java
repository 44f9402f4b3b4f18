/*
 * Injects a RingNavigationPresenter, taken from the given provider, into the presenter field of
 * each RingNavigationFragment passed to injectMembers.
 */
package cx.ring.navigation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RingNavigationFragment_MembersInjector implements MembersInjector<RingNavigationFragment> {
  public final Provider<RingNavigationPresenter> presenterProvider;

  public RingNavigationFragment_MembersInjector(Provider<RingNavigationPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RingNavigationFragment> create(
      Provider<RingNavigationPresenter> presenterProvider) {
    return new RingNavigationFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RingNavigationFragment instance) {
    // Provider.get() is called on every injection, so whether fragments share one presenter
    // depends on the provider's scope.
    instance.presenter = presenterProvider.get();
  }
}
