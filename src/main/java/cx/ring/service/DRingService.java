/*
 * The app's background service around the daemon. It takes the account service from the
 * application when created.
 */
package cx.ring.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import cx.ring.application.ApplicationHolder;
import cx.ring.services.NotificationService;

import unnamed.AccountService;
import unnamed.ConversationManager;

public class DRingService extends Service {
    /** Whether the service is created and not yet destroyed. */
    public static boolean isRunning;

    public AccountService mAccountService;
    public NotificationService mNotificationService;
    public ConversationManager mConversationManager;

    @Override
    public void onCreate() {
        super.onCreate();
        isRunning = true;
        this.mAccountService = ((ApplicationHolder) getApplication()).mAccountService;
        this.mConversationManager = ((ApplicationHolder) getApplication()).mConversationManager;
    }

    /** The service the conversations of the accounts are kept by. */
    public AccountService getConversationService() {
        return mAccountService;
    }

    /** The conversations of the accounts, as the screens and messages see them. */
    public ConversationManager getConversationFacade() {
        return mConversationManager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isRunning = false;
    }

    /** The notifications, among them the one shown while the service is in the foreground. */
    public NotificationService getNotificationService() {
        return mNotificationService;
    }

    /** What is told when a contact's conversation changed: the account service. */
    public AccountService getContactHandler() {
        return mAccountService;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
