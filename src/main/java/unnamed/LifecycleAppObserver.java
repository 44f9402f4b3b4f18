/*
 * Tracks whether the app is in the foreground by updating the application object. onStart cancels
 * any pending background task, clears backgroundSince and reactivates accounts. onStop records
 * when the app went to the background and schedules the background task to run after 5000 ms.
 */
package unnamed;

import android.os.SystemClock;
import android.util.Log;

import cx.ring.application.JamiApplicationFirebase;

public final class LifecycleAppObserver implements ActivityLifecycleObserver {
    public final JamiApplicationFirebase application;

    public LifecycleAppObserver(JamiApplicationFirebase application) {
        this.application = application;
    }

    @Override
    public final void onStart(LifecycleHost owner) {
        this.application.isForeground = true;
        this.application.handler.removeCallbacks(this.application.backgroundTask);
        this.application.backgroundSince.set(0L);
        Log.d(JamiApplicationFirebase.TAG, "App came to foreground — reactivating accounts");
        this.application.getAccountService().reactivateAccounts();
    }

    @Override
    public final void onStop(LifecycleHost owner) {
        this.application.isForeground = false;
        // compareAndSet from 0 keeps the first background timestamp if onStop fires again before
        // onStart resets it.
        this.application.backgroundSince.compareAndSet(0L, SystemClock.elapsedRealtime());
        this.application.scheduleBackgroundCheck(5000L);
    }
}
