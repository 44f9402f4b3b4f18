/*
 * Wires services and presenters into the app's activities, fragments, Android services and service
 * objects. The nested Builder collects a RingInjectionModule and a ServiceInjectionModule, and
 * build hands both to the constructor, where initialize turns the service module's factories into
 * stored Provider fields in dependency order. Most public inject overloads forward to a private
 * injectX method that writes provider results straight into the target's fields. A target that
 * holds a presenter gets one from a getX method, which constructs it from provider values and may
 * then set extra fields such as mUiScheduler. Every method that reads the providers depends on
 * initialize having run, which the constructor ensures before the component can be used.
 */
package cx.ring.dependencyinjection;

import android.content.Context;

import b.w.N;

import cx.ring.account.AccountEditionActivity;
import cx.ring.account.AccountEditionPresenter;
import cx.ring.account.AccountWizardActivity;
import cx.ring.account.AccountWizardPresenter;
import cx.ring.account.AccountsManagementPresenter;
import cx.ring.account.HomeAccountCreationFragment;
import cx.ring.account.HomeAccountCreationPresenter;
import cx.ring.account.ProfileCreationFragment;
import cx.ring.account.ProfileCreationPresenter;
import cx.ring.account.RegisterNameDialog;
import cx.ring.account.RingAccountCreationFragment;
import cx.ring.account.RingAccountCreationPresenter;
import cx.ring.account.RingAccountSummaryFragment;
import cx.ring.account.RingAccountSummaryPresenter;
import cx.ring.account.RingLinkAccountFragment;
import cx.ring.account.RingLinkAccountPresenter;
import cx.ring.application.RingApplication;
import cx.ring.call.CallPresenter;
import cx.ring.call.CallPresenter_Factory;
import cx.ring.client.ContactDetailsActivity;
import cx.ring.client.HomeActivity;
import cx.ring.client.RingtoneActivity;
import cx.ring.contactrequests.BlackListFragment;
import cx.ring.contactrequests.BlackListPresenter;
import cx.ring.contactrequests.ContactRequestsFragment;
import cx.ring.contactrequests.ContactRequestsPresenter;
import cx.ring.conversation.ConversationPresenter;
import cx.ring.conversation.ConversationPresenter_Factory;
import cx.ring.facades.ConversationFacade;
import cx.ring.fragments.AccountMigrationFragment;
import cx.ring.fragments.AccountsManagementFragment;
import cx.ring.fragments.AdvancedAccountFragment;
import cx.ring.fragments.AdvancedAccountPresenter;
import cx.ring.fragments.CallFragment;
import cx.ring.fragments.ConversationFragment;
import cx.ring.fragments.GeneralAccountFragment;
import cx.ring.fragments.GeneralAccountPresenter;
import cx.ring.fragments.MediaPreferenceFragment;
import cx.ring.fragments.MediaPreferencePresenter;
import cx.ring.fragments.SIPAccountCreationFragment;
import cx.ring.fragments.SecurityAccountFragment;
import cx.ring.fragments.SecurityAccountPresenter;
import cx.ring.fragments.ShareWithFragment;
import cx.ring.fragments.SmartListFragment;
import cx.ring.launch.LaunchActivity;
import cx.ring.launch.LaunchPresenter;
import cx.ring.navigation.RingNavigationFragment;
import cx.ring.navigation.RingNavigationPresenter;
import cx.ring.service.BootReceiver;
import cx.ring.service.CallNotificationService;
import cx.ring.service.DRingService;
import cx.ring.service.RingJobService;
import cx.ring.services.AccountService;
import cx.ring.services.CallService;
import cx.ring.services.ConferenceService;
import cx.ring.services.ContactService;
import cx.ring.services.ContactServiceImpl;
import cx.ring.services.DaemonService;
import cx.ring.services.DataTransferService;
import cx.ring.services.DeviceRuntimeService;
import cx.ring.services.DeviceRuntimeServiceImpl;
import cx.ring.services.HardwareService;
import cx.ring.services.HistoryService;
import cx.ring.services.HistoryServiceImpl;
import cx.ring.services.LogService;
import cx.ring.services.NotificationService;
import cx.ring.services.NotificationServiceImpl;
import cx.ring.services.PreferencesService;
import cx.ring.services.RingChooserTargetService;
import cx.ring.services.SharedPreferencesServiceImpl;
import cx.ring.services.VCardService;
import cx.ring.settings.SettingsFragment;
import cx.ring.settings.SettingsPresenter;
import cx.ring.share.ShareFragment;
import cx.ring.share.SharePresenter;
import cx.ring.smartlist.SmartListPresenter;
import cx.ring.tv.account.TVAccountExport;
import cx.ring.tv.account.TVAccountWizard;
import cx.ring.tv.account.TVHomeAccountCreationFragment;
import cx.ring.tv.account.TVProfileCreationFragment;
import cx.ring.tv.account.TVProfileEditingFragment;
import cx.ring.tv.account.TVRingAccountCreationFragment;
import cx.ring.tv.account.TVRingLinkAccountFragment;
import cx.ring.tv.account.TVSettingsFragment;
import cx.ring.tv.account.TVShareFragment;
import cx.ring.tv.call.TVCallActivity;
import cx.ring.tv.call.TVCallFragment;
import cx.ring.tv.cards.iconcards.IconCardPresenter;
import cx.ring.tv.contact.TVContactFragment;
import cx.ring.tv.contact.TVContactPresenter;
import cx.ring.tv.contactrequest.TVContactRequestFragment;
import cx.ring.tv.contactrequest.TVContactRequestPresenter;
import cx.ring.tv.main.MainFragment;
import cx.ring.tv.main.MainPresenter;
import cx.ring.tv.search.RingSearchFragment;
import cx.ring.tv.search.RingSearchPresenter;
import cx.ring.wizard.SIPCreationPresenter;

import f.a.a_2;

import io.reactivex.Scheduler;

import java.util.concurrent.ScheduledExecutorService;

import javax.inject.Provider;

public final class DaggerRingInjectionComponent implements RingInjectionComponent {
  /**
   * Provider fields are assigned once, inside initialize, and read afterwards by the inject and
   * get methods; they are public and not final, so a reassignment elsewhere would change what
   * later injections receive.
   */
  public Provider<ScheduledExecutorService> provideDaemonExecutorServiceProvider;

  public Provider<LogService> provideLogServiceProvider;

  public Provider<DeviceRuntimeService> provideDeviceRuntimeServiceProvider;

  public Provider<DaemonService> provideDaemonServiceProvider;

  public Provider<AccountService> provideAccountServiceProvider;

  public Provider<CallService> provideCallServiceProvider;

  public Provider<ConferenceService> provideConferenceServiceProvider;

  /**
   * The only provider stored without being passed through a_2.a first; initialize hands it to the
   * hardware and VCard factories, while the injectX methods that need a Context call
   * RingInjectionModule_ProvideContextFactory.provideContext directly instead.
   */
  public Provider<Context> provideContextProvider;

  public Provider<HardwareService> provideHardwareServiceProvider;

  /**
   * Holds the PreferencesService even though its name says settings; the contact service factory
   * and every target field named mPreferencesService or mPreferenceService read from this
   * provider.
   */
  public Provider<PreferencesService> provideSettingsServiceProvider;

  public Provider<ContactService> provideContactServiceProvider;

  public Provider<HistoryService> provideHistoryServiceProvider;

  public Provider<ConversationFacade> provideConversationFacadeProvider;

  public Provider<Scheduler> provideUiSchedulerProvider;

  public Provider<NotificationService> provideNotificationServiceProvider;

  public Provider<VCardService> provideVCardServiceProvider;

  /**
   * Kept because the injectX and getX methods call static factory methods with it on each use
   * (provideContext, provideMainSchedulers); the service module is not stored, since only
   * initialize needs it.
   */
  public final RingInjectionModule ringInjectionModule;

  public DaggerRingInjectionComponent(
      RingInjectionModule ringInjectionModule, ServiceInjectionModule serviceInjectionModule) {
    // Stores the ring module for later injections; initialize itself works from its parameters, so
    // the order of these two statements does not affect provider setup.
    this.ringInjectionModule = ringInjectionModule;
    initialize(ringInjectionModule, serviceInjectionModule);
  }

  /**
   * Returns a new Builder on each call, so separate components never share module references
   * unless the caller passes the same modules to both builders.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * The unchecked warning is suppressed for the whole method, which covers the provider
   * assignments below.
   */
  @SuppressWarnings("unchecked")
  private void initialize(
      RingInjectionModule ringInjectionModule, ServiceInjectionModule serviceInjectionModule) {
    // Assignment order matters: a factory that takes another provider reads that field at
    // construction time, so the field must already be set or the factory would capture null.
    this.provideDaemonExecutorServiceProvider =
        a_2.a(
            new ServiceInjectionModule_ProvideDaemonExecutorServiceFactory(
                serviceInjectionModule));
    this.provideLogServiceProvider =
        a_2.a(
            new ServiceInjectionModule_ProvideLogServiceFactory(
                serviceInjectionModule));
    // Depends on the log provider assigned just above; moving this line earlier would pass a null
    // provider into the factory.
    this.provideDeviceRuntimeServiceProvider =
        a_2.a(
            new ServiceInjectionModule_ProvideDeviceRuntimeServiceFactory(
                serviceInjectionModule, provideLogServiceProvider));
    // Needs the device runtime provider, which in turn needs the log provider, giving the chain
    // log, device runtime, daemon.
    this.provideDaemonServiceProvider =
        a_2.a(
            new ServiceInjectionModule_ProvideDaemonServiceFactory(
                serviceInjectionModule, provideDeviceRuntimeServiceProvider));
    // Built from the service module alone, with no other provider; the account service's
    // collaborators (executor, history, device runtime, VCard) are set later by
    // injectAccountService.
    this.provideAccountServiceProvider =
        a_2.a(
            new ServiceInjectionModule_ProvideAccountServiceFactory(
                serviceInjectionModule));
    this.provideCallServiceProvider =
        a_2.a(
            new ServiceInjectionModule_ProvideCallServiceFactory(
                serviceInjectionModule));
    this.provideConferenceServiceProvider =
        a_2.a(
            new ServiceInjectionModule_ProvideConferenceServiceFactory(
                serviceInjectionModule));
    // Stored as the raw factory object, unlike the providers around it that go through a_2.a; it
    // must come before the hardware and VCard providers, which both receive it.
    this.provideContextProvider = new RingInjectionModule_ProvideContextFactory(ringInjectionModule);
    this.provideHardwareServiceProvider =
        a_2.a(
            new ServiceInjectionModule_ProvideHardwareServiceFactory(
                serviceInjectionModule, provideContextProvider));
    // Must precede the contact service provider, whose factory takes this preferences provider.
    this.provideSettingsServiceProvider =
        a_2.a(
            new ServiceInjectionModule_ProvideSettingsServiceFactory(
                serviceInjectionModule));
    this.provideContactServiceProvider =
        a_2.a(
            new ServiceInjectionModule_ProvideContactServiceFactory(
                serviceInjectionModule, provideSettingsServiceProvider));
    this.provideHistoryServiceProvider =
        a_2.a(
            new ServiceInjectionModule_ProvideHistoryServiceFactory(
                serviceInjectionModule));
    // Takes three earlier providers (history, call, account), so it has to stay after all three
    // assignments.
    this.provideConversationFacadeProvider =
        a_2.a(
            new ServiceInjectionModule_ProvideConversationFacadeFactory(
                serviceInjectionModule,
                provideHistoryServiceProvider,
                provideCallServiceProvider,
                provideAccountServiceProvider));
    // The scheduler that presenters receive through provideUiSchedulerProvider; some classes
    // instead get a scheduler from provideMainSchedulers on the ring module, and those two sources
    // are kept apart throughout this class.
    this.provideUiSchedulerProvider =
        a_2.a(
            new ServiceInjectionModule_ProvideUiSchedulerFactory(
                serviceInjectionModule));
    this.provideNotificationServiceProvider =
        a_2.a(
            new ServiceInjectionModule_ProvideNotificationServiceFactory(
                serviceInjectionModule));
    // Placed after the context provider it captures; also the last assignment, so no provider here
    // depends on it.
    this.provideVCardServiceProvider =
        a_2.a(
            new ServiceInjectionModule_ProvideVCardServiceFactory(
                serviceInjectionModule, provideContextProvider));
  }

  /**
   * Each non-empty overload forwards to a private injectX method and discards the returned
   * instance; the caller's own reference already points to the filled object.
   */
  @Override
  public void inject(RegisterNameDialog registerNameDialog) {
    injectRegisterNameDialog(registerNameDialog);
  }

  @Override
  public void inject(RingAccountSummaryFragment ringAccountSummaryFragment) {
    injectRingAccountSummaryFragment(ringAccountSummaryFragment);
  }

  @Override
  public void inject(RingLinkAccountFragment ringLinkAccountFragment) {
    injectRingLinkAccountFragment(ringLinkAccountFragment);
  }

  /**
   * The application receives the executor and nine services, more than any other target except
   * DRingService.
   */
  @Override
  public void inject(RingApplication ringApplication) {
    injectRingApplication(ringApplication);
  }

  @Override
  public void inject(ContactDetailsActivity contactDetailsActivity) {
    injectContactDetailsActivity(contactDetailsActivity);
  }

  @Override
  public void inject(HomeActivity homeActivity) {
    injectHomeActivity(homeActivity);
  }

  /**
   * The facade's factory in initialize receives history, call and account providers; this method
   * adds hardware, notification, device runtime and preferences fields to a facade instance passed
   * in.
   */
  @Override
  public void inject(ConversationFacade conversationFacade) {
    injectConversationFacade(conversationFacade);
  }

  @Override
  public void inject(CallFragment fragment) {
    injectCallFragment(fragment);
  }

  @Override
  public void inject(ShareWithFragment fragment) {
    injectShareWithFragment(fragment);
  }

  @Override
  public void inject(DRingService dRingService) {
    injectDRingService(dRingService);
  }

  @Override
  public void inject(RingJobService ringJobService) {}

  /**
   * Fills collaborators that the account service provider's factory does not receive, since that
   * factory takes only the service module.
   */
  @Override
  public void inject(AccountService accountService) {
    injectAccountService(accountService);
  }

  @Override
  public void inject(CallService callService) {
    injectCallService(callService);
  }

  @Override
  public void inject(ConferenceService conferenceService) {
    injectConferenceService(conferenceService);
  }

  @Override
  public void inject(ContactServiceImpl contactServiceImpl) {
    injectContactServiceImpl(contactServiceImpl);
  }

  /**
   * Sets six fields on a daemon service instance; the daemon provider in initialize receives only
   * the device runtime provider.
   */
  @Override
  public void inject(DaemonService daemonService) {
    injectDaemonService(daemonService);
  }

  @Override
  public void inject(DeviceRuntimeServiceImpl deviceRuntimeServiceImpl) {
    injectDeviceRuntimeServiceImpl(deviceRuntimeServiceImpl);
  }

  @Override
  public void inject(HardwareService hardwareService) {
    injectHardwareService(hardwareService);
  }

  @Override
  public void inject(NotificationServiceImpl notificationServiceImpl) {
    injectNotificationServiceImpl(notificationServiceImpl);
  }

  @Override
  public void inject(SharedPreferencesServiceImpl sharedPreferencesServiceImpl) {
    injectSharedPreferencesServiceImpl(sharedPreferencesServiceImpl);
  }

  @Override
  public void inject(HomeAccountCreationFragment fragment) {
    injectHomeAccountCreationFragment(fragment);
  }

  @Override
  public void inject(TVHomeAccountCreationFragment fragment) {
    injectTVHomeAccountCreationFragment(fragment);
  }

  @Override
  public void inject(TVRingLinkAccountFragment fragment) {
    injectTVRingLinkAccountFragment(fragment);
  }

  @Override
  public void inject(TVSettingsFragment fragment) {}

  @Override
  public void inject(TVCallActivity activity) {}

  @Override
  public void inject(TVCallFragment fragment) {
    injectTVCallFragment(fragment);
  }

  @Override
  public void inject(IconCardPresenter presenter) {}

  @Override
  public void inject(AccountEditionActivity activity) {
    injectAccountEditionActivity(activity);
  }

  @Override
  public void inject(AccountWizardActivity activity) {
    injectAccountWizardActivity(activity);
  }

  @Override
  public void inject(ProfileCreationFragment fragment) {
    injectProfileCreationFragment(fragment);
  }

  @Override
  public void inject(RingAccountCreationFragment fragment) {
    injectRingAccountCreationFragment(fragment);
  }

  @Override
  public void inject(RingtoneActivity activity) {
    injectRingtoneActivity(activity);
  }

  @Override
  public void inject(BlackListFragment fragment) {
    injectBlackListFragment(fragment);
  }

  @Override
  public void inject(ContactRequestsFragment fragment) {
    injectContactRequestsFragment(fragment);
  }

  @Override
  public void inject(AccountMigrationFragment fragment) {
    injectAccountMigrationFragment(fragment);
  }

  @Override
  public void inject(AccountsManagementFragment fragment) {
    injectAccountsManagementFragment(fragment);
  }

  @Override
  public void inject(AdvancedAccountFragment fragment) {
    injectAdvancedAccountFragment(fragment);
  }

  @Override
  public void inject(ConversationFragment fragment) {
    injectConversationFragment(fragment);
  }

  @Override
  public void inject(GeneralAccountFragment fragment) {
    injectGeneralAccountFragment(fragment);
  }

  @Override
  public void inject(MediaPreferenceFragment fragment) {
    injectMediaPreferenceFragment(fragment);
  }

  @Override
  public void inject(SIPAccountCreationFragment fragment) {
    injectSIPAccountCreationFragment(fragment);
  }

  @Override
  public void inject(SecurityAccountFragment fragment) {
    injectSecurityAccountFragment(fragment);
  }

  @Override
  public void inject(SmartListFragment fragment) {
    injectSmartListFragment(fragment);
  }

  @Override
  public void inject(LaunchActivity launchActivity) {
    injectLaunchActivity(launchActivity);
  }

  @Override
  public void inject(RingNavigationFragment ringNavigationFragment) {
    injectRingNavigationFragment(ringNavigationFragment);
  }

  @Override
  public void inject(BootReceiver bootReceiver) {
    injectBootReceiver(bootReceiver);
  }

  @Override
  public void inject(CallNotificationService callNotificationService) {
    injectCallNotificationService(callNotificationService);
  }

  @Override
  public void inject(DataTransferService dataTransferService) {
    injectDataTransferService(dataTransferService);
  }

  @Override
  public void inject(HistoryServiceImpl historyServiceImpl) {
    injectHistoryServiceImpl(historyServiceImpl);
  }

  @Override
  public void inject(RingChooserTargetService ringChooserTargetService) {
    injectRingChooserTargetService(ringChooserTargetService);
  }

  @Override
  public void inject(SettingsFragment settingsFragment) {
    injectSettingsFragment(settingsFragment);
  }

  @Override
  public void inject(ShareFragment shareFragment) {
    injectShareFragment(shareFragment);
  }

  @Override
  public void inject(TVAccountExport export) {
    injectTVAccountExport(export);
  }

  @Override
  public void inject(TVAccountWizard wizard) {
    injectTVAccountWizard(wizard);
  }

  @Override
  public void inject(TVProfileCreationFragment fragment) {
    injectTVProfileCreationFragment(fragment);
  }

  @Override
  public void inject(TVProfileEditingFragment fragment) {
    injectTVProfileEditingFragment(fragment);
  }

  @Override
  public void inject(TVRingAccountCreationFragment fragment) {
    injectTVRingAccountCreationFragment(fragment);
  }

  /**
   * Separate overload for the nested PrefsFragment class; Java picks between this and the
   * TVSettingsFragment overload by the static type of the argument, not by its runtime class.
   */
  @Override
  public void inject(TVSettingsFragment.PrefsFragment fragment) {
    injectPrefsFragment(fragment);
  }

  @Override
  public void inject(TVShareFragment fragment) {
    injectTVShareFragment(fragment);
  }

  @Override
  public void inject(TVContactFragment fragment) {
    injectTVContactFragment(fragment);
  }

  @Override
  public void inject(TVContactRequestFragment fragment) {
    injectTVContactRequestFragment(fragment);
  }

  @Override
  public void inject(MainFragment fragment) {
    injectMainFragment(fragment);
  }

  @Override
  public void inject(RingSearchFragment fragment) {
    injectRingSearchFragment(fragment);
  }

  /**
   * Written with its full package because the simple name HomeActivity in this file already refers
   * to the imported cx.ring.client.HomeActivity.
   */
  @Override
  public void inject(cx.ring.tv.main.HomeActivity homeActivity) {}

  /**
   * The scheduler comes from provideMainSchedulers on the ring module, evaluated on each
   * injection, not from provideUiSchedulerProvider; switching sources changes which scheduler the
   * dialog runs on.
   */
  private RegisterNameDialog injectRegisterNameDialog(RegisterNameDialog instance) {
    instance.mAccountService = provideAccountServiceProvider.get();
    instance.mUiScheduler =
        RingInjectionModule_ProvideMainSchedulersFactory.provideMainSchedulers(ringInjectionModule);
    return instance;
  }

  /**
   * The presenter is built first through getRingAccountSummaryPresenter, which already gives it
   * the account service and the UI scheduler; the fragment then gets its own account service
   * reference from the same provider.
   */
  private RingAccountSummaryFragment injectRingAccountSummaryFragment(
      RingAccountSummaryFragment instance) {
    instance.presenter = getRingAccountSummaryPresenter();
    instance.mAccountService = provideAccountServiceProvider.get();
    return instance;
  }

  private RingAccountSummaryPresenter injectRingAccountSummaryPresenter(
      RingAccountSummaryPresenter instance) {
    instance.mUiScheduler = provideUiSchedulerProvider.get();
    return instance;
  }

  /**
   * The link-account presenter is constructed with no arguments and gets no fields here, unlike
   * most presenters, which receive services.
   */
  private RingLinkAccountFragment injectRingLinkAccountFragment(RingLinkAccountFragment instance) {
    instance.presenter = new RingLinkAccountPresenter();
    return instance;
  }

  /**
   * Fields are set in the order listed; each get call goes through the stored providers, so the
   * values depend only on initialize, not on this order.
   */
  private RingApplication injectRingApplication(RingApplication instance) {
    instance.mExecutor = provideDaemonExecutorServiceProvider.get();
    instance.mDaemonService = provideDaemonServiceProvider.get();
    instance.mAccountService = provideAccountServiceProvider.get();
    instance.mCallService = provideCallServiceProvider.get();
    instance.mConferenceService = provideConferenceServiceProvider.get();
    instance.mHardwareService = provideHardwareServiceProvider.get();
    instance.mPreferencesService = provideSettingsServiceProvider.get();
    instance.mDeviceRuntimeService = provideDeviceRuntimeServiceProvider.get();
    instance.mContactService = provideContactServiceProvider.get();
    instance.mConversationFacade = provideConversationFacadeProvider.get();
    return instance;
  }

  /**
   * Gets the conversation facade and the account service, both from the shared providers.
   */
  private ContactDetailsActivity injectContactDetailsActivity(ContactDetailsActivity instance) {
    instance.mConversationFacade = provideConversationFacadeProvider.get();
    instance.mAccountService = provideAccountServiceProvider.get();
    return instance;
  }

  /**
   * Sets five service fields; it gets no presenter and no scheduler.
   */
  private HomeActivity injectHomeActivity(HomeActivity instance) {
    instance.mDeviceRuntimeService = provideDeviceRuntimeServiceProvider.get();
    instance.mPreferencesService = provideSettingsServiceProvider.get();
    instance.mHardwareService = provideHardwareServiceProvider.get();
    instance.mAccountService = provideAccountServiceProvider.get();
    instance.mNotificationService = provideNotificationServiceProvider.get();
    return instance;
  }

  private ConversationFacade injectConversationFacade(ConversationFacade instance) {
    instance.mHardwareService = provideHardwareServiceProvider.get();
    instance.mNotificationService = provideNotificationServiceProvider.get();
    instance.mDeviceRuntimeService = provideDeviceRuntimeServiceProvider.get();
    instance.mPreferencesService = provideSettingsServiceProvider.get();
    return instance;
  }

  /**
   * Each call builds a new CallPresenter through getCallPresenter, so two call fragments never
   * share a presenter; the TV call fragment follows the same two steps.
   */
  private CallFragment injectCallFragment(CallFragment instance) {
    instance.presenter = getCallPresenter();
    instance.mDeviceRuntimeService = provideDeviceRuntimeServiceProvider.get();
    return instance;
  }

  /**
   * Gets the facade and contact service only.
   */
  private ShareWithFragment injectShareWithFragment(ShareWithFragment instance) {
    instance.mConversationFacade = provideConversationFacadeProvider.get();
    instance.mContactService = provideContactServiceProvider.get();
    return instance;
  }

  /**
   * Sets twelve fields, the executor last; this is the widest set of services given to any single
   * target in this class.
   */
  private DRingService injectDRingService(DRingService instance) {
    instance.mDaemonService = provideDaemonServiceProvider.get();
    instance.mCallService = provideCallServiceProvider.get();
    instance.mConferenceService = provideConferenceServiceProvider.get();
    instance.mAccountService = provideAccountServiceProvider.get();
    instance.mHardwareService = provideHardwareServiceProvider.get();
    instance.mHistoryService = provideHistoryServiceProvider.get();
    instance.mDeviceRuntimeService = provideDeviceRuntimeServiceProvider.get();
    instance.mNotificationService = provideNotificationServiceProvider.get();
    instance.mContactService = provideContactServiceProvider.get();
    instance.mPreferencesService = provideSettingsServiceProvider.get();
    instance.mConversationFacade = provideConversationFacadeProvider.get();
    instance.mExecutor = provideDaemonExecutorServiceProvider.get();
    return instance;
  }

  /**
   * Supplies the account service with the executor, history, device runtime and VCard services.
   */
  private AccountService injectAccountService(AccountService instance) {
    instance.mExecutor = provideDaemonExecutorServiceProvider.get();
    instance.mHistoryService = provideHistoryServiceProvider.get();
    instance.mDeviceRuntimeService = provideDeviceRuntimeServiceProvider.get();
    instance.mVCardService = provideVCardServiceProvider.get();
    return instance;
  }

  /**
   * The call service gets the executor and four services, including the account service.
   */
  private CallService injectCallService(CallService instance) {
    instance.mExecutor = provideDaemonExecutorServiceProvider.get();
    instance.mContactService = provideContactServiceProvider.get();
    instance.mHistoryService = provideHistoryServiceProvider.get();
    instance.mAccountService = provideAccountServiceProvider.get();
    instance.mDeviceRuntimeService = provideDeviceRuntimeServiceProvider.get();
    return instance;
  }

  /**
   * The conference service gets only the executor and device runtime service.
   */
  private ConferenceService injectConferenceService(ConferenceService instance) {
    instance.mExecutor = provideDaemonExecutorServiceProvider.get();
    instance.mDeviceRuntimeService = provideDeviceRuntimeServiceProvider.get();
    return instance;
  }

  /**
   * mContext comes from a direct provideContext call on each injection rather than
   * provideContextProvider.get(); both read from the same ring module.
   */
  private ContactServiceImpl injectContactServiceImpl(ContactServiceImpl instance) {
    instance.mPreferencesService = provideSettingsServiceProvider.get();
    instance.mDeviceRuntimeService = provideDeviceRuntimeServiceProvider.get();
    instance.mAccountService = provideAccountServiceProvider.get();
    instance.mContext = RingInjectionModule_ProvideContextFactory.provideContext(ringInjectionModule);
    return instance;
  }

  private DaemonService injectDaemonService(DaemonService instance) {
    instance.mExecutor = provideDaemonExecutorServiceProvider.get();
    instance.mHistoryService = provideHistoryServiceProvider.get();
    instance.mCallService = provideCallServiceProvider.get();
    instance.mConferenceService = provideConferenceServiceProvider.get();
    instance.mHardwareService = provideHardwareServiceProvider.get();
    instance.mAccountService = provideAccountServiceProvider.get();
    return instance;
  }

  /**
   * Gets its Context the same way as ContactServiceImpl, plus the shared executor.
   */
  private DeviceRuntimeServiceImpl injectDeviceRuntimeServiceImpl(DeviceRuntimeServiceImpl instance) {
    instance.mContext = RingInjectionModule_ProvideContextFactory.provideContext(ringInjectionModule);
    instance.mExecutor = provideDaemonExecutorServiceProvider.get();
    return instance;
  }

  /**
   * The only service object here that gets provideUiSchedulerProvider as a field; its preferences
   * field is named mPreferenceService, singular, unlike the others.
   */
  private HardwareService injectHardwareService(HardwareService instance) {
    instance.mExecutor = provideDaemonExecutorServiceProvider.get();
    instance.mDeviceRuntimeService = provideDeviceRuntimeServiceProvider.get();
    instance.mPreferenceService = provideSettingsServiceProvider.get();
    instance.mUiScheduler = provideUiSchedulerProvider.get();
    return instance;
  }

  /**
   * Sets a Context and five services; the Context again comes straight from the ring module.
   */
  private NotificationServiceImpl injectNotificationServiceImpl(
      NotificationServiceImpl instance) {
    instance.mContext = RingInjectionModule_ProvideContextFactory.provideContext(ringInjectionModule);
    instance.mAccountService = provideAccountServiceProvider.get();
    instance.mContactService = provideContactServiceProvider.get();
    instance.mPreferencesService = provideSettingsServiceProvider.get();
    instance.mHistoryService = provideHistoryServiceProvider.get();
    instance.mDeviceRuntimeService = provideDeviceRuntimeServiceProvider.get();
    return instance;
  }

  /**
   * The device runtime service lands in a field named mDeviceService here, not
   * mDeviceRuntimeService.
   */
  private SharedPreferencesServiceImpl injectSharedPreferencesServiceImpl(
      SharedPreferencesServiceImpl instance) {
    instance.mAccountService = provideAccountServiceProvider.get();
    instance.mDeviceService = provideDeviceRuntimeServiceProvider.get();
    instance.mContext = RingInjectionModule_ProvideContextFactory.provideContext(ringInjectionModule);
    return instance;
  }

  /**
   * A new argument-free presenter per injection; the TV account creation fragment below gets its
   * own instance of the same presenter type.
   */
  private HomeAccountCreationFragment injectHomeAccountCreationFragment(
      HomeAccountCreationFragment instance) {
    instance.presenter = new HomeAccountCreationPresenter();
    return instance;
  }

  private TVHomeAccountCreationFragment injectTVHomeAccountCreationFragment(
      TVHomeAccountCreationFragment instance) {
    instance.presenter = new HomeAccountCreationPresenter();
    return instance;
  }

  private TVRingLinkAccountFragment injectTVRingLinkAccountFragment(
      TVRingLinkAccountFragment instance) {
    instance.presenter = new RingLinkAccountPresenter();
    return instance;
  }

  private TVCallFragment injectTVCallFragment(TVCallFragment instance) {
    instance.presenter = getCallPresenter();
    instance.mDeviceRuntimeService = provideDeviceRuntimeServiceProvider.get();
    return instance;
  }

  /**
   * The presenter comes from getAccountEditionPresenter, which passes the UI scheduler through the
   * constructor, so no second injection step follows.
   */
  private AccountEditionActivity injectAccountEditionActivity(AccountEditionActivity instance) {
    instance.mEditionPresenter = getAccountEditionPresenter();
    return instance;
  }

  /**
   * Shares its presenter type and builder method with TVAccountWizard; each activity gets a
   * separate instance.
   */
  private AccountWizardActivity injectAccountWizardActivity(AccountWizardActivity instance) {
    instance.presenter = getAccountWizardPresenter();
    return instance;
  }

  private ProfileCreationFragment injectProfileCreationFragment(ProfileCreationFragment instance) {
    instance.presenter = getProfileCreationPresenter();
    return instance;
  }

  private RingAccountCreationFragment injectRingAccountCreationFragment(
      RingAccountCreationFragment instance) {
    instance.presenter = getRingAccountCreationPresenter();
    return instance;
  }

  /**
   * Second step for presenters whose constructor lacks a scheduler: the UI scheduler is written
   * into the field after construction, so it is null until this method returns.
   */
  private RingAccountCreationPresenter injectRingAccountCreationPresenter(
      RingAccountCreationPresenter instance) {
    instance.mUiScheduler = provideUiSchedulerProvider.get();
    return instance;
  }

  /**
   * Gets only the account service.
   */
  private RingtoneActivity injectRingtoneActivity(RingtoneActivity instance) {
    instance.mAccountService = provideAccountServiceProvider.get();
    return instance;
  }

  /**
   * The presenter is built with the account service, then given the UI scheduler by
   * injectBlackListPresenter.
   */
  private BlackListFragment injectBlackListFragment(BlackListFragment instance) {
    instance.presenter = getBlackListPresenter();
    return instance;
  }

  private BlackListPresenter injectBlackListPresenter(BlackListPresenter instance) {
    instance.mUiScheduler = provideUiSchedulerProvider.get();
    return instance;
  }

  /**
   * ContactRequestsPresenter takes its scheduler in the constructor, so it needs no injectX step.
   */
  private ContactRequestsFragment injectContactRequestsFragment(ContactRequestsFragment instance) {
    instance.presenter = getContactRequestsPresenter();
    return instance;
  }

  private AccountMigrationFragment injectAccountMigrationFragment(
      AccountMigrationFragment instance) {
    instance.mAccountService = provideAccountServiceProvider.get();
    return instance;
  }

  private AccountsManagementFragment injectAccountsManagementFragment(
      AccountsManagementFragment instance) {
    instance.presenter = getAccountsManagementPresenter();
    return instance;
  }

  private AccountsManagementPresenter injectAccountsManagementPresenter(
      AccountsManagementPresenter instance) {
    instance.mUiScheduler = provideUiSchedulerProvider.get();
    return instance;
  }

  private AdvancedAccountFragment injectAdvancedAccountFragment(AdvancedAccountFragment instance) {
    instance.presenter = getAdvancedAccountPresenter();
    return instance;
  }

  /**
   * getConversationPresenter sets mUiScheduler only after the factory has built the presenter, so
   * the scheduler is null during construction.
   */
  private ConversationFragment injectConversationFragment(ConversationFragment instance) {
    instance.presenter = getConversationPresenter();
    return instance;
  }

  private ConversationPresenter injectConversationPresenter(ConversationPresenter instance) {
    instance.mUiScheduler = provideUiSchedulerProvider.get();
    return instance;
  }

  private GeneralAccountFragment injectGeneralAccountFragment(GeneralAccountFragment instance) {
    instance.presenter = getGeneralAccountPresenter();
    return instance;
  }

  private GeneralAccountPresenter injectGeneralAccountPresenter(GeneralAccountPresenter instance) {
    instance.mUiScheduler = provideUiSchedulerProvider.get();
    return instance;
  }

  private MediaPreferenceFragment injectMediaPreferenceFragment(
      MediaPreferenceFragment instance) {
    instance.presenter = getMediaPreferencePresenter();
    return instance;
  }

  private MediaPreferencePresenter injectMediaPreferencePresenter(
      MediaPreferencePresenter instance) {
    instance.mUiScheduler = provideUiSchedulerProvider.get();
    return instance;
  }

  private SIPAccountCreationFragment injectSIPAccountCreationFragment(
      SIPAccountCreationFragment instance) {
    // The field is named presenter but receives an SIPCreationPresenter built from the account and
    // device runtime services.
    instance.presenter = getSIPCreationPresenter();
    return instance;
  }

  private SIPCreationPresenter injectSIPCreationPresenter(SIPCreationPresenter instance) {
    instance.mUiScheduler = provideUiSchedulerProvider.get();
    return instance;
  }

  private SecurityAccountFragment injectSecurityAccountFragment(
      SecurityAccountFragment instance) {
    instance.presenter = getSecurityAccountPresenter();
    return instance;
  }

  private SmartListFragment injectSmartListFragment(SmartListFragment instance) {
    instance.presenter = getSmartListPresenter();
    return instance;
  }

  /**
   * LaunchPresenter is built with four services and no scheduler, and has no injectX method here.
   */
  private LaunchActivity injectLaunchActivity(LaunchActivity instance) {
    instance.presenter = getLaunchPresenter();
    return instance;
  }

  private RingNavigationFragment injectRingNavigationFragment(RingNavigationFragment instance) {
    instance.presenter = getRingNavigationPresenter();
    return instance;
  }

  private RingNavigationPresenter injectRingNavigationPresenter(RingNavigationPresenter instance) {
    instance.mUiScheduler = provideUiSchedulerProvider.get();
    return instance;
  }

  /**
   * The boot receiver gets only the preferences provider's value.
   */
  private BootReceiver injectBootReceiver(BootReceiver instance) {
    instance.mPreferencesService = provideSettingsServiceProvider.get();
    return instance;
  }

  /**
   * Both this and DataTransferService get only the notification service.
   */
  private CallNotificationService injectCallNotificationService(
      CallNotificationService instance) {
    instance.mNotificationService = provideNotificationServiceProvider.get();
    return instance;
  }

  private DataTransferService injectDataTransferService(DataTransferService instance) {
    instance.mNotificationService = provideNotificationServiceProvider.get();
    return instance;
  }

  /**
   * Gets only a Context, taken straight from the ring module.
   */
  private HistoryServiceImpl injectHistoryServiceImpl(HistoryServiceImpl instance) {
    instance.mContext = RingInjectionModule_ProvideContextFactory.provideContext(ringInjectionModule);
    return instance;
  }

  private RingChooserTargetService injectRingChooserTargetService(
      RingChooserTargetService instance) {
    // The field here is named conversationFacade, without the m prefix the other targets use.
    instance.conversationFacade = provideConversationFacadeProvider.get();
    return instance;
  }

  private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
    instance.presenter = getSettingsPresenter();
    return instance;
  }

  private ShareFragment injectShareFragment(ShareFragment instance) {
    instance.presenter = getSharePresenter();
    return instance;
  }

  /**
   * Reuses the account summary presenter type; each injection builds a fresh one with the UI
   * scheduler already set.
   */
  private TVAccountExport injectTVAccountExport(TVAccountExport instance) {
    instance.presenter = getRingAccountSummaryPresenter();
    return instance;
  }

  private TVAccountWizard injectTVAccountWizard(TVAccountWizard instance) {
    instance.presenter = getAccountWizardPresenter();
    return instance;
  }

  private TVProfileCreationFragment injectTVProfileCreationFragment(
      TVProfileCreationFragment instance) {
    instance.presenter = getProfileCreationPresenter();
    return instance;
  }

  /**
   * Receives a RingNavigationPresenter, the same type the navigation fragment gets, built fresh on
   * each call.
   */
  private TVProfileEditingFragment injectTVProfileEditingFragment(
      TVProfileEditingFragment instance) {
    instance.presenter = getRingNavigationPresenter();
    return instance;
  }

  private TVRingAccountCreationFragment injectTVRingAccountCreationFragment(
      TVRingAccountCreationFragment instance) {
    instance.presenter = getRingAccountCreationPresenter();
    return instance;
  }

  /**
   * The TV preferences fragment reuses GeneralAccountPresenter, with the UI scheduler already
   * injected.
   */
  private TVSettingsFragment.PrefsFragment injectPrefsFragment(
      TVSettingsFragment.PrefsFragment instance) {
    instance.presenter = getGeneralAccountPresenter();
    return instance;
  }

  /**
   * Same presenter type as ShareFragment, which gets its scheduler from provideMainSchedulers
   * rather than the UI scheduler provider.
   */
  private TVShareFragment injectTVShareFragment(TVShareFragment instance) {
    instance.presenter = getSharePresenter();
    return instance;
  }

  private TVContactFragment injectTVContactFragment(TVContactFragment instance) {
    instance.presenter = getTVContactPresenter();
    return instance;
  }

  private TVContactRequestFragment injectTVContactRequestFragment(
      TVContactRequestFragment instance) {
    instance.presenter = getTVContactRequestPresenter();
    return instance;
  }

  private MainFragment injectMainFragment(MainFragment instance) {
    instance.presenter = getMainPresenter();
    return instance;
  }

  private RingSearchFragment injectRingSearchFragment(RingSearchFragment instance) {
    instance.presenter = getRingSearchPresenter();
    return instance;
  }

  /**
   * Shared by getCallPresenter for both CallFragment and TVCallFragment.
   */
  private CallPresenter injectCallPresenter(CallPresenter instance) {
    instance.mUiScheduler = provideUiSchedulerProvider.get();
    return instance;
  }

  private RingSearchPresenter injectRingSearchPresenter(RingSearchPresenter instance) {
    instance.mUiScheduler = provideUiSchedulerProvider.get();
    return instance;
  }

  /**
   * Two steps: construct with the account service, then set mUiScheduler; used by
   * RingAccountSummaryFragment and TVAccountExport.
   */
  private RingAccountSummaryPresenter getRingAccountSummaryPresenter() {
    return injectRingAccountSummaryPresenter(
        new RingAccountSummaryPresenter(provideAccountServiceProvider.get()));
  }

  /**
   * Constructor-only presenter taking account, device runtime, preferences and hardware services
   * in that order.
   */
  private LaunchPresenter getLaunchPresenter() {
    return new LaunchPresenter(
        provideAccountServiceProvider.get(),
        provideDeviceRuntimeServiceProvider.get(),
        provideSettingsServiceProvider.get(),
        provideHardwareServiceProvider.get());
  }

  /**
   * The UI scheduler goes in through the constructor here, so no separate scheduler injection is
   * needed.
   */
  private AccountEditionPresenter getAccountEditionPresenter() {
    return new AccountEditionPresenter(
        provideAccountServiceProvider.get(), provideUiSchedulerProvider.get());
  }

  private AccountWizardPresenter getAccountWizardPresenter() {
    return new AccountWizardPresenter(
        provideAccountServiceProvider.get(),
        provideSettingsServiceProvider.get(),
        provideUiSchedulerProvider.get());
  }

  /**
   * Unlike the wizard presenter, this one gets its scheduler from provideMainSchedulers, called
   * again on each build.
   */
  private ProfileCreationPresenter getProfileCreationPresenter() {
    return new ProfileCreationPresenter(
        provideDeviceRuntimeServiceProvider.get(),
        provideHardwareServiceProvider.get(),
        RingInjectionModule_ProvideMainSchedulersFactory.provideMainSchedulers(ringInjectionModule));
  }

  /**
   * Used by both the phone and TV account creation fragments; each call yields a new presenter
   * with the UI scheduler set afterwards.
   */
  private RingAccountCreationPresenter getRingAccountCreationPresenter() {
    return injectRingAccountCreationPresenter(
        new RingAccountCreationPresenter(provideAccountServiceProvider.get()));
  }

  /**
   * Takes seven constructor arguments ending with the UI scheduler; the argument order must match
   * the presenter's constructor parameters.
   */
  private SmartListPresenter getSmartListPresenter() {
    return new SmartListPresenter(
        provideAccountServiceProvider.get(),
        provideContactServiceProvider.get(),
        provideConversationFacadeProvider.get(),
        provideSettingsServiceProvider.get(),
        provideDeviceRuntimeServiceProvider.get(),
        provideHardwareServiceProvider.get(),
        provideUiSchedulerProvider.get());
  }

  private BlackListPresenter getBlackListPresenter() {
    return injectBlackListPresenter(
        new BlackListPresenter(provideAccountServiceProvider.get()));
  }

  /**
   * The presenter comes from CallPresenter_Factory.newInstance with six services, and then
   * injectCallPresenter adds the UI scheduler.
   */
  private CallPresenter getCallPresenter() {
    return injectCallPresenter(
        CallPresenter_Factory.newInstance(
            provideAccountServiceProvider.get(),
            provideContactServiceProvider.get(),
            provideNotificationServiceProvider.get(),
            provideHardwareServiceProvider.get(),
            provideCallServiceProvider.get(),
            provideDeviceRuntimeServiceProvider.get()));
  }

  /**
   * Same two-step pattern as the call presenter: the factory builds it from six services, then the
   * UI scheduler is added.
   */
  private ConversationPresenter getConversationPresenter() {
    return injectConversationPresenter(
        ConversationPresenter_Factory.newInstance(
            provideContactServiceProvider.get(),
            provideAccountServiceProvider.get(),
            provideHardwareServiceProvider.get(),
            provideConversationFacadeProvider.get(),
            provideVCardServiceProvider.get(),
            provideDeviceRuntimeServiceProvider.get()));
  }

  /**
   * Gets the facade, contact service and UI scheduler, all through the constructor.
   */
  private ContactRequestsPresenter getContactRequestsPresenter() {
    return new ContactRequestsPresenter(
        provideConversationFacadeProvider.get(),
        provideContactServiceProvider.get(),
        provideUiSchedulerProvider.get());
  }

  /**
   * Used only for the TV MainFragment; all five dependencies, including the UI scheduler, go
   * through the constructor.
   */
  private MainPresenter getMainPresenter() {
    return new MainPresenter(
        provideAccountServiceProvider.get(),
        provideContactServiceProvider.get(),
        provideConversationFacadeProvider.get(),
        provideHardwareServiceProvider.get(),
        provideUiSchedulerProvider.get());
  }

  private AccountsManagementPresenter getAccountsManagementPresenter() {
    return injectAccountsManagementPresenter(
        new AccountsManagementPresenter(provideAccountServiceProvider.get()));
  }

  /**
   * Takes the facade before the account service, the reverse of most presenters here.
   */
  private AdvancedAccountPresenter getAdvancedAccountPresenter() {
    return new AdvancedAccountPresenter(
        provideConversationFacadeProvider.get(), provideAccountServiceProvider.get());
  }

  private GeneralAccountPresenter getGeneralAccountPresenter() {
    return injectGeneralAccountPresenter(
        new GeneralAccountPresenter(provideAccountServiceProvider.get()));
  }

  private MediaPreferencePresenter getMediaPreferencePresenter() {
    return injectMediaPreferencePresenter(
        new MediaPreferencePresenter(
            provideAccountServiceProvider.get(), provideDeviceRuntimeServiceProvider.get()));
  }

  private SIPCreationPresenter getSIPCreationPresenter() {
    return injectSIPCreationPresenter(
        new SIPCreationPresenter(
            provideAccountServiceProvider.get(), provideDeviceRuntimeServiceProvider.get()));
  }

  private SecurityAccountPresenter getSecurityAccountPresenter() {
    return new SecurityAccountPresenter(provideAccountServiceProvider.get());
  }

  /**
   * Used by RingNavigationFragment and TVProfileEditingFragment; constructed from three services,
   * then given the UI scheduler.
   */
  private RingNavigationPresenter getRingNavigationPresenter() {
    return injectRingNavigationPresenter(
        new RingNavigationPresenter(
            provideAccountServiceProvider.get(),
            provideHardwareServiceProvider.get(),
            provideDeviceRuntimeServiceProvider.get()));
  }

  /**
   * The only presenter that receives the history service.
   */
  private SettingsPresenter getSettingsPresenter() {
    return new SettingsPresenter(
        provideSettingsServiceProvider.get(),
        provideHistoryServiceProvider.get(),
        provideUiSchedulerProvider.get());
  }

  private SharePresenter getSharePresenter() {
    return new SharePresenter(
        provideAccountServiceProvider.get(),
        RingInjectionModule_ProvideMainSchedulersFactory.provideMainSchedulers(ringInjectionModule));
  }

  /**
   * The scheduler comes from provideMainSchedulers on the ring module, as with the TV contact
   * request and share presenters.
   */
  private TVContactPresenter getTVContactPresenter() {
    return new TVContactPresenter(
        provideAccountServiceProvider.get(),
        provideConversationFacadeProvider.get(),
        provideHardwareServiceProvider.get(),
        RingInjectionModule_ProvideMainSchedulersFactory.provideMainSchedulers(ringInjectionModule));
  }

  private TVContactRequestPresenter getTVContactRequestPresenter() {
    return new TVContactRequestPresenter(
        provideAccountServiceProvider.get(),
        provideConversationFacadeProvider.get(),
        RingInjectionModule_ProvideMainSchedulersFactory.provideMainSchedulers(ringInjectionModule));
  }

  /**
   * Built from account, hardware and VCard services, then given the UI scheduler by
   * injectRingSearchPresenter.
   */
  private RingSearchPresenter getRingSearchPresenter() {
    return injectRingSearchPresenter(
        new RingSearchPresenter(
            provideAccountServiceProvider.get(),
            provideHardwareServiceProvider.get(),
            provideVCardServiceProvider.get()));
  }

  /**
   * Collects the two modules through fluent setters; nothing is built until build is called.
   */
  public static final class Builder {
    public RingInjectionModule ringInjectionModule;

    public ServiceInjectionModule serviceInjectionModule;

    public Builder() {}

    /**
     * Rejects null at once with NullPointerException, so this field stays null only when the
     * setter was never called.
     */
    public Builder ringInjectionModule(RingInjectionModule ringInjectionModule) {
      if (ringInjectionModule == null) {
        throw new NullPointerException();
      }
      this.ringInjectionModule = ringInjectionModule;
      return this;
    }

    /**
     * Same null rule as the ring module setter; calling it twice keeps only the last module.
     */
    public Builder serviceInjectionModule(ServiceInjectionModule serviceInjectionModule) {
      if (serviceInjectionModule == null) {
        throw new NullPointerException();
      }
      this.serviceInjectionModule = serviceInjectionModule;
      return this;
    }

    public RingInjectionComponent build() {
      // both modules are required before the component can be built
      N.a(ringInjectionModule, RingInjectionModule.class);
      // The module class is passed along with each value, which identifies which module is meant.
      N.a(serviceInjectionModule, ServiceInjectionModule.class);
      // Each build call creates a new component whose initialize builds new factory objects, even
      // when the builder and modules are reused.
      return new DaggerRingInjectionComponent(ringInjectionModule, serviceInjectionModule);
    }
  }
}
