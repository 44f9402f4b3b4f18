/*
 * The activity-side owner of the presenters that watch broadcasts (ComponentPresenter.register):
 * its context registers and unregisters their receivers.
 */
package unnamed;

import android.content.Context;

public class ComponentHost {
    public final Context context;

    public ComponentHost(Context context) {
        this.context = context;
    }

    /**
     * Re-applies the day/night theme after a watched state changed (AppCompat's applyDayNight
     * with its two flags): the AppCompat activity behind context re-evaluates its night mode and
     * the delegate recreates it when needed. Returns whether anything changed.
     */
    public boolean m(boolean allowRecreation, boolean isLocalNightModeChange) {
        if (context instanceof androidx.appcompat.app.AppCompatActivity) {
            return ((androidx.appcompat.app.AppCompatActivity) context).getDelegate().applyDayNight();
        }
        return false;
    }
}
