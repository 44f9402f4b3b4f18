package cx.ring.application;

import android.app.Application;
import android.os.Build;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import unnamed.AccountService;
import unnamed.AppComponent;
import unnamed.AppLog;
import unnamed.AppCompatDelegateBase;
import unnamed.AppDatabase;
import unnamed.BluetoothWrapper;
import unnamed.CallService;
import unnamed.ComponentHolder;
import unnamed.ConversationFileCache;
import unnamed.ConversationManager;
import unnamed.DaemonService;
import unnamed.DeviceAccount;
import unnamed.DeviceHardwareService;
import unnamed.NotificationSetupTask;
import unnamed.PreferencesService;
import unnamed.RingRequestStore;
import unnamed.ServiceHolder;
import unnamed.Repository2;
import unnamed.TaskRunnable2;
import unnamed.UiSchedulers;

/**
 * The application base: keeps the running instance where the app's code reaches it, creates the
 * services and starts the daemon, which loads the accounts. It is the component holder that screens
 * get those services from (component).
 * Its variants differ in the push token that they hand to the daemon.
 */
public abstract class ApplicationHolder extends Application implements ComponentHolder {
    public static ApplicationHolder instance;

    /** The daemon's own thread, on which work that calls the daemon runs. */
    public ScheduledExecutorService mExecutor;
    public AccountService mAccountService;
    public DaemonService mDaemonService;
    public ConversationManager mConversationManager;
    /** The calls under way, as the call screens follow them. */
    public final CallService mCallService = new CallService();
    /** The call audio and video handler. */
    public DeviceHardwareService mHardwareService;
    /** The services the accounts expose and the tunnels open, kept while the app runs (every exposed-services page shows them). */
    public final unnamed.ExposedServicesViewModel exposedServices = new unnamed.ExposedServicesViewModel();
    public AppComponent component;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppLog.start();
        mExecutor = Executors.newSingleThreadScheduledExecutor(runnable -> {
            Thread thread = new Thread(runnable, "AccountService");
            thread.setDaemon(true);
            return thread;
        });
        mAccountService = new AccountService(mExecutor);
        mAccountService.historyService = new AppDatabase(this);
        // Each account loaded (at start, after a link or an import) reads its own profile (name and photo) from its profile.vcf.
        mAccountService.accountsSubject.subscribe(accounts -> ((java.util.List<?>) accounts).forEach(account -> AppCompatDelegateBase.getOrCreateCache(this, (DeviceAccount) account)));
        NotificationSetupTask notifications = new NotificationSetupTask(this);
        notifications.accountService = mAccountService;
        notifications.preferences = new PreferencesService(this);
        if (Build.VERSION.SDK_INT >= 26) {
            notifications.setup();
            new TaskRunnable2(notifications, (byte) 9).run();
        }
        android.bluetooth.BluetoothManager bluetooth = (android.bluetooth.BluetoothManager) getSystemService(BLUETOOTH_SERVICE);
        mHardwareService = new DeviceHardwareService(mExecutor, null, UiSchedulers.mainThread(),
                (android.media.AudioManager) getSystemService(AUDIO_SERVICE),
                new BluetoothWrapper(bluetooth == null ? null : bluetooth.getAdapter()));
        mHardwareService.context = this;
        // Where the push logs screen keeps whether logging is on.
        mHardwareService.preferences = getSharedPreferences(PreferencesService.PREFERENCES, MODE_PRIVATE);
        // The default network's changes reach the daemon (NetworkChangeCallback -> connectivityChange2).
        unnamed.ConnectivityMonitor connectivity = new unnamed.ConnectivityMonitor();
        connectivity.listeners.add(mHardwareService::connectivityChange2);
        connectivity.register(this);
        mConversationManager = new ConversationManager(mAccountService.historyService, new ServiceHolder(mExecutor),
                mAccountService, new Repository2(this, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, mAccountService), notifications, mHardwareService,
                new ConversationFileCache(this, mExecutor, null), new RingRequestStore(this));
        component = new AppComponent(() -> mConversationManager, () -> mConversationManager.contactStore);
        component.accountServiceProvider = () -> mAccountService;
        component.deviceRuntimeServiceProvider = () -> mConversationManager.notificationCenter;
        component.hardwareServiceProvider = () -> mHardwareService;
        component.executorFactoryProvider = UiSchedulers::mainThread;
        mDaemonService = new DaemonService(mAccountService);
        mDaemonService.runtime = mConversationManager.runtime;
        mDaemonService.callService = mCallService;
        mCallService.context = this;
        // Accounts that a backup's restore brought back take their place before the daemon reads them.
        unnamed.AccountTransferUtils.restoreAccounts(this);
        mDaemonService.startDaemon();
    }

    @Override
    public Object generatedComponent() {
        return component;
    }

    /** A screen of the app starts: the daemon it talks to must be running (started once). */
    public void attachActivity(android.app.Activity activity) {
        mDaemonService.startDaemon();
    }

    public AccountService getAccountService() {
        return mAccountService;
    }

    public abstract String getPushToken();
}
