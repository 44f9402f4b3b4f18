/*
 * Sets the UI scheduler field on an existing RingSearchPresenter. injectMembers fetches the
 * scheduler from the provider, while the static injectMUiScheduler lets the presenter factory set
 * a scheduler it already holds.
 */
package cx.ring.tv.search;

import dagger.MembersInjector;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class RingSearchPresenter_MembersInjector implements MembersInjector<RingSearchPresenter> {
  public final Provider<Scheduler> mUiSchedulerProvider;

  public RingSearchPresenter_MembersInjector(Provider<Scheduler> mUiSchedulerProvider) {
    this.mUiSchedulerProvider = mUiSchedulerProvider;
  }

  public static MembersInjector<RingSearchPresenter> create(
      Provider<Scheduler> mUiSchedulerProvider) {
    return new RingSearchPresenter_MembersInjector(mUiSchedulerProvider);
  }

  @Override
  public void injectMembers(RingSearchPresenter instance) {
    injectMUiScheduler(instance, mUiSchedulerProvider.get());
  }

  public static void injectMUiScheduler(RingSearchPresenter instance, Scheduler mUiScheduler) {
    // Plain field assignment replaces any scheduler set earlier.
    instance.mUiScheduler = mUiScheduler;
  }
}
