/*
 * Builds RingSearchPresenter instances for the injection framework. get takes one AccountService,
 * HardwareService and VCardService from their providers and passes them to the constructor. It
 * then sets the UI scheduler as a field through RingSearchPresenter_MembersInjector, so the
 * scheduler exists only after construction has finished. create and newInstance are static entry
 * points that do not use the stored providers.
 */
package cx.ring.tv.search;

import cx.ring.services.AccountService;
import cx.ring.services.HardwareService;
import cx.ring.services.VCardService;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class RingSearchPresenter_Factory implements Factory<RingSearchPresenter> {
  public final Provider<AccountService> accountServiceProvider;

  public final Provider<HardwareService> hardwareServiceProvider;

  public final Provider<VCardService> vCardServiceProvider;

  public final Provider<Scheduler> mUiSchedulerProvider;

  public RingSearchPresenter_Factory(
      Provider<AccountService> accountServiceProvider,
      Provider<HardwareService> hardwareServiceProvider,
      Provider<VCardService> vCardServiceProvider,
      Provider<Scheduler> mUiSchedulerProvider) {
    this.accountServiceProvider = accountServiceProvider;
    this.hardwareServiceProvider = hardwareServiceProvider;
    this.vCardServiceProvider = vCardServiceProvider;
    this.mUiSchedulerProvider = mUiSchedulerProvider;
  }

  @Override
  public RingSearchPresenter get() {
    // Each get call asks every provider again, so whether the services are shared depends on how
    // those providers are scoped.
    RingSearchPresenter instance = newInstance(
        accountServiceProvider.get(), hardwareServiceProvider.get(), vCardServiceProvider.get());
    // The scheduler is not a constructor argument and is assigned afterwards, so the constructor
    // would still see mUiScheduler as null.
    RingSearchPresenter_MembersInjector.injectMUiScheduler(instance, mUiSchedulerProvider.get());
    return instance;
  }

  public static RingSearchPresenter_Factory create(
      Provider<AccountService> accountServiceProvider,
      Provider<HardwareService> hardwareServiceProvider,
      Provider<VCardService> vCardServiceProvider,
      Provider<Scheduler> mUiSchedulerProvider) {
    return new RingSearchPresenter_Factory(accountServiceProvider, hardwareServiceProvider, vCardServiceProvider, mUiSchedulerProvider);
  }

  public static RingSearchPresenter newInstance(
      AccountService accountService, HardwareService hardwareService,
      VCardService vCardService) {
    return new RingSearchPresenter(accountService, hardwareService, vCardService);
  }
}
