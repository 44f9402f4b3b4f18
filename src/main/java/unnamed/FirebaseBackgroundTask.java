/*
 * Runnable that the application posts to either re-check its backgrounded state (mode 0) or bring
 * accounts back (any other mode). The background check works out, from elapsedRealtime, how long
 * each grace window still has to run. It then either reschedules itself, turns the accounts off,
 * or turns them back on. Grace windows, the background-since stamp and the call service all live
 * on the application object, so this task only reads and updates that shared state.
 */
package unnamed;

import android.os.SystemClock;
import android.util.Log;

import cx.ring.application.JamiApplicationFirebase;

import java.util.concurrent.atomic.AtomicLong;

public final class FirebaseBackgroundTask implements Runnable {
    public final byte mode;
    public final JamiApplicationFirebase application;

    public FirebaseBackgroundTask(JamiApplicationFirebase application, byte mode) {
        this.mode = mode;
        this.application = application;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                JamiApplicationFirebase jamiApplicationFirebase = this.application;
                String str = JamiApplicationFirebase.TAG;
                // Does nothing once the app is foregrounded again, so a late check cannot
                // deactivate accounts.
                if (jamiApplicationFirebase.isBackgrounded() && !JamiApplicationFirebase.isForegroundActive()) {
                    ApplicationConfiguration deviceRuntimeService = jamiApplicationFirebase.getPreferencesService().getSettings();
                    AtomicLong atomicLong = jamiApplicationFirebase.backgroundSince;
                    boolean capReached = false;
                    // Accounts are only ever turned off while push is enabled and a token exists,
                    // so pushes can wake them again.
                    if (deviceRuntimeService.pushEnabled && jamiApplicationFirebase.pushToken != null) {
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        // Remaining time in each window: grace start + window − now. For example,
                        // push grace started at 100000, now 130000: 100000 + 60000 − 130000 =
                        // 30000 ms left.
                        long currentTimeMillis = (jamiApplicationFirebase.pushGraceStart.get() + 60000L) - elapsedRealtime;
                        long currentTimeMillis2 = (jamiApplicationFirebase.syncGraceStart.get() + 30000L) - elapsedRealtime;
                        long currentTimeMillis3 = (jamiApplicationFirebase.activityGraceStart.get() + 30000L) - elapsedRealtime;
                        long max = Math.max(currentTimeMillis, Math.max(currentTimeMillis2, currentTimeMillis3));
                        long backgroundSince = atomicLong.get();
                        // Zero means no background-since stamp is set. Otherwise ten minutes
                        // (600000 ms) in the background sets the cap.
                        if (backgroundSince != 0 && elapsedRealtime - backgroundSince >= 600000L) {
                            capReached = true;
                        }
                        CallService localApplicationCallContext = jamiApplicationFirebase.mCallService;
                        // A null call service ends in a throw; the call never returns normally.
                        if (localApplicationCallContext == null) {
                            Checks2.throwUninitialized("mCallService");
                            throw null;
                        } else if (localApplicationCallContext.hasActiveCalls() || ActiveSessionCounter.count.get() > 0) {
                            jamiApplicationFirebase.scheduleBackgroundCheck(30000L);
                        } else if (currentTimeMillis > 0) {
                            jamiApplicationFirebase.scheduleBackgroundCheck(currentTimeMillis);
                        } else if (currentTimeMillis2 > 0) {
                            jamiApplicationFirebase.scheduleBackgroundCheck(currentTimeMillis2);
                        } else if (max <= 0 || capReached) {
                            String str2 = JamiApplicationFirebase.TAG;
                            Log.d(str2, "App went to background with push enabled — deactivating accounts" + (capReached ? " (background-active cap reached)" : ""));
                            atomicLong.set(0);
                            AccountService accountService = jamiApplicationFirebase.getAccountService();
                            // The pending counter is raised before the task is queued, so it is
                            // already counted while the task waits on the executor.
                            accountService.pendingDeactivations.incrementAndGet();
                            accountService.executor.execute(new AccountTask(accountService, (byte) 1));
                        } else {
                            jamiApplicationFirebase.scheduleBackgroundCheck(max);
                        }
                    } else {
                        // Without push there is no way to wake the accounts later, so they are
                        // restored and the background stamp is cleared.
                        String str3 = JamiApplicationFirebase.TAG;
                        Log.d(str3, "Push unavailable while backgrounded — restoring accounts");
                        atomicLong.set(0);
                        jamiApplicationFirebase.getAccountService().activateAccounts();
                    }
                }
                return;
            } default: {
                JamiApplicationFirebase jamiApplicationFirebase2 = this.application;
                String str4 = JamiApplicationFirebase.TAG;
                // Accounts are always reactivated. The network monitor is only turned on, and a
                // fresh check queued in 30 s, while the app is not in the foreground.
                jamiApplicationFirebase2.getAccountService().activateAccounts();
                if (!JamiApplicationFirebase.isForegroundActive()) {
                    jamiApplicationFirebase2.getNetworkMonitor().setActive(true);
                    jamiApplicationFirebase2.scheduleBackgroundCheck(30000L);
                }
                return;
            }
        }
    }
}
