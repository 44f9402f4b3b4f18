/*
 * Builds RingNavigationPresenter objects from four providers: the account, hardware and device
 * runtime services go to the constructor, and the UI scheduler is set afterwards through the
 * members injector's static setter. Each get call asks every provider again and returns a new
 * presenter. create only wraps the providers in a factory. newInstance builds a presenter from
 * ready values and does not set the scheduler.
 */
package cx.ring.navigation;

import cx.ring.services.AccountService;
import cx.ring.services.DeviceRuntimeService;
import cx.ring.services.HardwareService;

import f.a.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class RingNavigationPresenter_Factory implements Factory<RingNavigationPresenter> {
  public final Provider<AccountService> accountServiceProvider;

  public final Provider<HardwareService> hardwareServiceProvider;

  public final Provider<DeviceRuntimeService> deviceRuntimeServiceProvider;

  public final Provider<Scheduler> mUiSchedulerProvider;

  public RingNavigationPresenter_Factory(Provider<AccountService> accountServiceProvider,
      Provider<HardwareService> hardwareServiceProvider,
      Provider<DeviceRuntimeService> deviceRuntimeServiceProvider,
      Provider<Scheduler> mUiSchedulerProvider) {
    this.accountServiceProvider = accountServiceProvider;
    this.hardwareServiceProvider = hardwareServiceProvider;
    this.deviceRuntimeServiceProvider = deviceRuntimeServiceProvider;
    this.mUiSchedulerProvider = mUiSchedulerProvider;
  }

  @Override
  public RingNavigationPresenter get() {
    RingNavigationPresenter instance = new RingNavigationPresenter(accountServiceProvider.get(), hardwareServiceProvider.get(), deviceRuntimeServiceProvider.get());
    // The scheduler is assigned only after the constructor returns, so the constructor runs while
    // mUiScheduler is still unset on this path.
    RingNavigationPresenter_MembersInjector.injectMUiScheduler(instance, mUiSchedulerProvider.get());
    return instance;
  }

  public static RingNavigationPresenter_Factory create(
      Provider<AccountService> accountServiceProvider,
      Provider<HardwareService> hardwareServiceProvider,
      Provider<DeviceRuntimeService> deviceRuntimeServiceProvider,
      Provider<Scheduler> mUiSchedulerProvider) {
    return new RingNavigationPresenter_Factory(accountServiceProvider, hardwareServiceProvider, deviceRuntimeServiceProvider, mUiSchedulerProvider);
  }

  /**
   * Unlike get, this leaves mUiScheduler unset, so callers must set it afterwards, for example
   * through injectMUiScheduler.
   */
  public static RingNavigationPresenter newInstance(AccountService accountService,
      HardwareService hardwareService, DeviceRuntimeService deviceRuntimeService) {
    return new RingNavigationPresenter(accountService, hardwareService, deviceRuntimeService);
  }
}
