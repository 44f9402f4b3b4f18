/*
 * Copies ten services from Dagger providers into the matching fields of a RingApplication. Dagger
 * gets an injector through create and then calls injectMembers. That method pulls one value from
 * each provider and passes it to a static inject method, which does a plain field assignment. The
 * providers are fixed at construction and shared by every injectMembers call, so one injector can
 * fill several instances. The static inject methods can also be called one at a time to set a
 * single field.
 */
package cx.ring.application;

import cx.ring.facades.ConversationFacade;
import cx.ring.services.AccountService;
import cx.ring.services.CallService;
import cx.ring.services.ConferenceService;
import cx.ring.services.ContactService;
import cx.ring.services.DaemonService;
import cx.ring.services.DeviceRuntimeService;
import cx.ring.services.HardwareService;
import cx.ring.services.PreferencesService;

import dagger.MembersInjector;

import java.util.concurrent.ScheduledExecutorService;

import javax.inject.Provider;

public final class RingApplication_MembersInjector implements MembersInjector<RingApplication> {
  /**
   * Each provider is held for the injector's lifetime, and get() is called once per injectMembers
   * call rather than at construction, so a service is first requested only when an instance is
   * injected.
   */
  public final Provider<ScheduledExecutorService> mExecutorProvider;

  public final Provider<DaemonService> mDaemonServiceProvider;

  public final Provider<AccountService> mAccountServiceProvider;

  public final Provider<CallService> mCallServiceProvider;

  public final Provider<ConferenceService> mConferenceServiceProvider;

  public final Provider<HardwareService> mHardwareServiceProvider;

  public final Provider<PreferencesService> mPreferencesServiceProvider;

  public final Provider<DeviceRuntimeService> mDeviceRuntimeServiceProvider;

  public final Provider<ContactService> mContactServiceProvider;

  public final Provider<ConversationFacade> mConversationFacadeProvider;

  /**
   * Stores the providers without calling or null-checking them; a null provider only fails later,
   * with a NullPointerException, when injectMembers calls get() on it.
   */
  public RingApplication_MembersInjector(
      Provider<ScheduledExecutorService> mExecutorProvider,
      Provider<DaemonService> mDaemonServiceProvider,
      Provider<AccountService> mAccountServiceProvider,
      Provider<CallService> mCallServiceProvider,
      Provider<ConferenceService> mConferenceServiceProvider,
      Provider<HardwareService> mHardwareServiceProvider,
      Provider<PreferencesService> mPreferencesServiceProvider,
      Provider<DeviceRuntimeService> mDeviceRuntimeServiceProvider,
      Provider<ContactService> mContactServiceProvider,
      Provider<ConversationFacade> mConversationFacadeProvider) {
    this.mExecutorProvider = mExecutorProvider;
    this.mDaemonServiceProvider = mDaemonServiceProvider;
    this.mAccountServiceProvider = mAccountServiceProvider;
    this.mCallServiceProvider = mCallServiceProvider;
    this.mConferenceServiceProvider = mConferenceServiceProvider;
    this.mHardwareServiceProvider = mHardwareServiceProvider;
    this.mPreferencesServiceProvider = mPreferencesServiceProvider;
    this.mDeviceRuntimeServiceProvider = mDeviceRuntimeServiceProvider;
    this.mContactServiceProvider = mContactServiceProvider;
    this.mConversationFacadeProvider = mConversationFacadeProvider;
  }

  /**
   * Static factory with the same parameter order as the constructor; it does no caching, so each
   * call yields a separate injector.
   */
  public static MembersInjector<RingApplication> create(
      Provider<ScheduledExecutorService> mExecutorProvider,
      Provider<DaemonService> mDaemonServiceProvider,
      Provider<AccountService> mAccountServiceProvider,
      Provider<CallService> mCallServiceProvider,
      Provider<ConferenceService> mConferenceServiceProvider,
      Provider<HardwareService> mHardwareServiceProvider,
      Provider<PreferencesService> mPreferencesServiceProvider,
      Provider<DeviceRuntimeService> mDeviceRuntimeServiceProvider,
      Provider<ContactService> mContactServiceProvider,
      Provider<ConversationFacade> mConversationFacadeProvider) {
    return new RingApplication_MembersInjector(mExecutorProvider, mDaemonServiceProvider,
        mAccountServiceProvider, mCallServiceProvider, mConferenceServiceProvider,
        mHardwareServiceProvider, mPreferencesServiceProvider, mDeviceRuntimeServiceProvider,
        mContactServiceProvider, mConversationFacadeProvider);
  }

  /**
   * Pulls each value at call time rather than caching it, so whatever a provider returns on this
   * call is what lands in the field.
   */
  @Override
  public void injectMembers(RingApplication instance) {
    // Fields are filled in a fixed order, executor first and conversation facade last; if one
    // get() throws, the fields before it stay set and the later ones keep their previous values.
    injectMExecutor(instance, mExecutorProvider.get());
    injectMDaemonService(instance, mDaemonServiceProvider.get());
    injectMAccountService(instance, mAccountServiceProvider.get());
    injectMCallService(instance, mCallServiceProvider.get());
    injectMConferenceService(instance, mConferenceServiceProvider.get());
    injectMHardwareService(instance, mHardwareServiceProvider.get());
    injectMPreferencesService(instance, mPreferencesServiceProvider.get());
    injectMDeviceRuntimeService(instance, mDeviceRuntimeServiceProvider.get());
    injectMContactService(instance, mContactServiceProvider.get());
    injectMConversationFacade(instance, mConversationFacadeProvider.get());
  }

  /**
   * Assigns straight to the field, so RingApplication's fields must be visible within this
   * package; a null instance throws a NullPointerException here, while a null service is stored as
   * is.
   */
  public static void injectMExecutor(RingApplication instance,
      ScheduledExecutorService mExecutor) {
    instance.mExecutor = mExecutor;
  }

  public static void injectMDaemonService(RingApplication instance,
      DaemonService mDaemonService) {
    instance.mDaemonService = mDaemonService;
  }

  public static void injectMAccountService(RingApplication instance,
      AccountService mAccountService) {
    instance.mAccountService = mAccountService;
  }

  /**
   * Like the other inject methods, this overwrites any value already in the field, so calling it
   * after injectMembers replaces the injected service.
   */
  public static void injectMCallService(RingApplication instance, CallService mCallService) {
    instance.mCallService = mCallService;
  }

  public static void injectMConferenceService(RingApplication instance,
      ConferenceService mConferenceService) {
    instance.mConferenceService = mConferenceService;
  }

  public static void injectMHardwareService(RingApplication instance,
      HardwareService mHardwareService) {
    instance.mHardwareService = mHardwareService;
  }

  public static void injectMPreferencesService(RingApplication instance,
      PreferencesService mPreferencesService) {
    instance.mPreferencesService = mPreferencesService;
  }

  public static void injectMDeviceRuntimeService(RingApplication instance,
      DeviceRuntimeService mDeviceRuntimeService) {
    instance.mDeviceRuntimeService = mDeviceRuntimeService;
  }

  public static void injectMContactService(RingApplication instance,
      ContactService mContactService) {
    instance.mContactService = mContactService;
  }

  public static void injectMConversationFacade(RingApplication instance,
      ConversationFacade mConversationFacade) {
    instance.mConversationFacade = mConversationFacade;
  }
}
