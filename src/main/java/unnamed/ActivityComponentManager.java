/*
 * The dependency component of an activity, made on first request from the application's
 * component (the application must be a ComponentHolder). attach and detach follow the activity
 * between its creation and its destruction.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

public final class ActivityComponentManager implements ComponentHolder {
    public final Activity activity;
    public final Object componentLock = new Object();
    public volatile Object component;
    public boolean attached;

    public ActivityComponentManager(Activity activity) {
        this.activity = activity;
    }

    @Override
    public Object generatedComponent() {
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    Application application = activity.getApplication();
                    if (!(application instanceof ComponentHolder)) {
                        throw new IllegalStateException("Hilt Activity must be attached to an @HiltAndroidApp Application. Found: " + application.getClass());
                    }
                    component = ((ComponentHolder) application).generatedComponent();
                }
            }
        }
        return component;
    }

    /** The activity was created. */
    public void attach() {
        attached = true;
    }

    /** The activity was destroyed. */
    public void detach() {
        attached = false;
    }
}
