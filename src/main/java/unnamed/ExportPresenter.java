/*
 * Conversation screen fragment. Its callbacks (insets, picked files, layout passes) are served by
 * helper classes that hold it.
 */
package unnamed;

import android.content.Intent;

import androidx.fragment.app.Fragment;

public class ExportPresenter extends Fragment {
    public static final String TAG = LogUtils.getTag(ExportPresenter.class);
    /** The screen's presenter, a Navigator2; null until injected. */
    public Navigator2 presenter;

    public Navigator2 getPresenter() {
        return presenter;
    }

    /** The last intent the home screen passed on to this screen; null when none. */
    public Intent intent;

    /** Takes an intent the home screen received for the open conversation. */
    public void handleIntent(Intent intent) {
        this.intent = intent;
    }

    /**
     * Sends a picked file that was copied into the app: when the returned source runs, the file
     * goes to the presenter (see DispatchTask3, tag 11).
     */
    public CompletableTask processFile(java.io.File file) {
        return new ErrorObservable(new DispatchTask3(this, file, (byte) 11), (byte) 1);
    }
}
