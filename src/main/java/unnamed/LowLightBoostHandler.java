/*
 * Low-light boost control of a camera: whether boost is on, the completer of a pending request to
 * change it (callback), and the live value observers read the boost state from.
 */
package unnamed;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

public final class LowLightBoostHandler {
    public Object callback;
    public boolean boostEnabled;
    public final MutableLiveData boostTarget = new MutableLiveData();

    /** Sets the state at once on the main thread, else posts it there. */
    public void reportBoostState(MutableLiveData target, int state) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            target.setValue(state);
        } else {
            target.postValue(state);
        }
    }
}
