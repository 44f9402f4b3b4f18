/*
 * Sets the mUiScheduler field on an existing presenter. injectMembers takes the value from the
 * stored provider, and the static injectMUiScheduler takes it directly; the factory calls the
 * static one after construction.
 */
package cx.ring.navigation;

import dagger.MembersInjector;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class RingNavigationPresenter_MembersInjector implements MembersInjector<RingNavigationPresenter> {
  public final Provider<Scheduler> mUiSchedulerProvider;

  public RingNavigationPresenter_MembersInjector(Provider<Scheduler> mUiSchedulerProvider) {
    this.mUiSchedulerProvider = mUiSchedulerProvider;
  }

  public static MembersInjector<RingNavigationPresenter> create(
      Provider<Scheduler> mUiSchedulerProvider) {
    return new RingNavigationPresenter_MembersInjector(mUiSchedulerProvider);
  }

  @Override
  public void injectMembers(RingNavigationPresenter instance) {
    // The provider is asked once per call, so every injection gets whatever scheduler the provider
    // returns at that moment.
    injectMUiScheduler(instance, mUiSchedulerProvider.get());
  }

  public static void injectMUiScheduler(RingNavigationPresenter instance, Scheduler mUiScheduler) {
    instance.mUiScheduler = mUiScheduler;
  }
}
