package cx.ring.application;

import android.app.Application;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import unnamed.AccountService;
import unnamed.AppDatabase;
import unnamed.DaemonService;

/**
 * The application base: keeps the running instance where the app's code reaches it, creates the
 * services and starts the daemon, which loads the accounts.
 * Its variants differ in the push token that they hand to the daemon.
 */
public abstract class ApplicationHolder extends Application {
    public static ApplicationHolder instance;

    /** The daemon's own thread, on which work that calls the daemon runs. */
    public ScheduledExecutorService mExecutor;
    public AccountService mAccountService;
    public DaemonService mDaemonService;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        mExecutor = Executors.newSingleThreadScheduledExecutor(runnable -> {
            Thread thread = new Thread(runnable, "AccountService");
            thread.setDaemon(true);
            return thread;
        });
        mAccountService = new AccountService(mExecutor);
        mAccountService.historyService = new AppDatabase(this);
        mDaemonService = new DaemonService(mAccountService);
        mDaemonService.startDaemon();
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
