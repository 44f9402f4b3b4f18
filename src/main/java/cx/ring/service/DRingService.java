/*
 * The app's background service around the daemon. It takes the account service from the
 * application when created.
 */
package cx.ring.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import cx.ring.application.ApplicationHolder;

import unnamed.AccountService;

public class DRingService extends Service {
    public AccountService mAccountService;

    @Override
    public void onCreate() {
        super.onCreate();
        this.mAccountService = ((ApplicationHolder) getApplication()).mAccountService;
    }

    /** The service the conversations of the accounts are kept by. */
    public AccountService getConversationService() {
        return mAccountService;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
