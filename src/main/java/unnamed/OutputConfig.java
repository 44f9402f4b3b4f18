/*
 * Observable value holder: androidx LiveData with the hand-off state that postValue needs kept
 * here. A value posted from any thread waits in pendingData, guarded by dataLock, until
 * postValueTask delivers it through setValue on the main thread; NOT_SET marks that nothing waits.
 */
package unnamed;

import androidx.lifecycle.LiveData;

public abstract class OutputConfig extends LiveData {
    public static final Object NOT_SET = new Object();
    public final Object dataLock = new Object();
    public volatile Object pendingData = NOT_SET;
    public final PendingValueTask postValueTask = new PendingValueTask(this);

    public OutputConfig() {
    }

    public OutputConfig(Object value) {
        super(value);
    }

    @Override
    public void setValue(Object value) {
        super.setValue(value);
    }
}
