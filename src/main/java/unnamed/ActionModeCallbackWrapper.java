/*
 * Lets a platform ActionMode.Callback drive support action modes: each support mode and each menu
 * is wrapped once, and the wrappers are reused on later calls.
 */
package unnamed;

import android.content.Context;
import android.view.ActionMode;

import java.util.ArrayList;

public final class ActionModeCallbackWrapper {
    public final ActionMode.Callback callback;
    public final Context context;
    public final ArrayList<WrappedActionMode> actionModes = new ArrayList<>();
    public final SimpleMap menus = new SimpleMap();

    public ActionModeCallbackWrapper(Context context, ActionMode.Callback callback) {
        this.context = context;
        this.callback = callback;
    }

    public WrappedActionMode wrap(SupportActionMode mode) {
        for (WrappedActionMode wrapped : actionModes) {
            if (wrapped.mode == mode) {
                return wrapped;
            }
        }
        WrappedActionMode wrapped = new WrappedActionMode(context, mode);
        actionModes.add(wrapped);
        return wrapped;
    }
}
