package cx.ring.application;

import android.app.Application;
import android.os.Build;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import unnamed.AccountService;
import unnamed.AppComponent;
import unnamed.AppDatabase;
import unnamed.ComponentHolder;
import unnamed.ConversationFileCache;
import unnamed.ConversationManager;
import unnamed.DaemonService;
import unnamed.NotificationSetupTask;
import unnamed.PreferencesService;
import unnamed.RingRequestStore;
import unnamed.ServiceHolder;
import unnamed.Repository2;
import unnamed.TaskRunnable2;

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
    public AppComponent component;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        unnamed.AppLog.start();
        mExecutor = Executors.newSingleThreadScheduledExecutor(runnable -> {
            Thread thread = new Thread(runnable, "AccountService");
            thread.setDaemon(true);
            return thread;
        });
        mAccountService = new AccountService(mExecutor);
        mAccountService.historyService = new AppDatabase(this);
        NotificationSetupTask notifications = new NotificationSetupTask(this);
        notifications.accountService = mAccountService;
        notifications.preferences = new PreferencesService(this);
        if (Build.VERSION.SDK_INT >= 26) {
            notifications.setup();
            new TaskRunnable2(notifications, (byte) 9).run();
        }
        // No call audio handler is built in this app: the daemon stand-in places no calls.
        mConversationManager = new ConversationManager(mAccountService.historyService, new ServiceHolder(mExecutor),
                mAccountService, new Repository2(this, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, mAccountService), notifications, null,
                new ConversationFileCache(this, mExecutor, null), new RingRequestStore(this));
        component = new AppComponent(() -> mConversationManager, () -> mConversationManager.contactStore);
        component.accountServiceProvider = () -> mAccountService;
        component.deviceRuntimeServiceProvider = () -> mConversationManager.notificationCenter;
        mDaemonService = new DaemonService(mAccountService);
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
