/*
 * Click actions that act on a screen with one argument; kind picks the job:
 * 19 = retry installing the extension at the Uri `arg` from the PluginListFragment `target`.
 */
package unnamed;

import android.net.Uri;
import android.view.View;

public final class ViewAction implements View.OnClickListener {
    public final Object target;
    public final Object arg;
    public final int kind;

    public ViewAction(Object target, Object arg, int kind) {
        this.target = target;
        this.arg = arg;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 19:
                ((PluginListFragment) target).installFromUri((Uri) arg, false);
                break;
            default:
                throw new IllegalStateException("Unknown view action kind " + kind);
        }
    }
}
