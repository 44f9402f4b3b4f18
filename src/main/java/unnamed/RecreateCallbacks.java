/*
 * Watches an activity being recreated below API 28. If the old instance is destroyed without
 * having been stopped (the relaunch skips onStop), the stop is run for it through the main
 * thread's stop method, so the old instance is not left started.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class RecreateCallbacks implements Application.ActivityLifecycleCallbacks {
    /** The instance being recreated; cleared once the relaunch has been queued. */
    public Object currentlyRecreatingActivity;
    public final int recreatingHashCode;
    public boolean started;
    public boolean destroyed;
    public boolean stopQueued;
    public Object token;

    public RecreateCallbacks(Activity activity) {
        this.currentlyRecreatingActivity = activity;
        this.recreatingHashCode = activity.hashCode();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (currentlyRecreatingActivity == activity) {
            started = true;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // The token is taken before the activity is destroyed, while it is still valid.
        if (destroyed && !stopQueued && !started && token != null && activity.hashCode() == recreatingHashCode) {
            stopQueued = true;
            Object stopToken = token;
            RecreateHelper.mainHandler.postAtFrontOfQueue(() -> {
                try {
                    if (RecreateHelper.stopMethod != null) {
                        RecreateHelper.stopMethod.invoke(RecreateHelper.mainThreadField.get(activity), stopToken, false, "AppCompat recreation");
                    } else if (RecreateHelper.fallbackStopMethod != null) {
                        RecreateHelper.fallbackStopMethod.invoke(RecreateHelper.mainThreadField.get(activity), stopToken, false);
                    }
                } catch (Throwable t) {
                    android.util.Log.e("ActivityRecreator", "Exception while invoking performStopActivity", t);
                }
            });
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (currentlyRecreatingActivity == activity) {
            currentlyRecreatingActivity = null;
            destroyed = true;
        }
    }
}
