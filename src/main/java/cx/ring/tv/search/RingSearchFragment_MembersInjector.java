/*
 * Lets the injection framework fill a RingSearchFragment's presenter field: each injectMembers
 * call asks the stored provider for a RingSearchPresenter and assigns it directly.
 */
package cx.ring.tv.search;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RingSearchFragment_MembersInjector implements MembersInjector<RingSearchFragment> {
  public final Provider<RingSearchPresenter> presenterProvider;

  public RingSearchFragment_MembersInjector(Provider<RingSearchPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RingSearchFragment> create(
      Provider<RingSearchPresenter> presenterProvider) {
    return new RingSearchFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RingSearchFragment instance) {
    // Because the field is assigned directly from outside the class, presenter must not be
    // private.
    instance.presenter = presenterProvider.get();
  }
}
