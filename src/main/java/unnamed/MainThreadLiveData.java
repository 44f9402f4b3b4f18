/*
 * Lets any thread hand a value to the main thread. postValue stores the value as pendingData under
 * dataLock and schedules postValueTask on the main-looper handler only if nothing was pending.
 * Rapid posts therefore collapse into one dispatch that carries the latest value.
 */
package unnamed;

import android.os.Looper;

public class MainThreadLiveData extends OutputConfig
{
    public MainThreadLiveData() {
    }
    
    public MainThreadLiveData(final Object value) {
        super(value);
    }
    
    public final void postValue(final Object value) {
        final boolean shouldPost;
        synchronized (this.dataLock) {
            // Only the post that finds nothing pending schedules the task; later posts just
            // replace the pending value.
            shouldPost = this.pendingData == OutputConfig.NOT_SET;
            this.pendingData = value;
        }
        if (!shouldPost) {
            return;
        }
        final PendingValueTask task = this.postValueTask;
        final DefaultTaskRunner runner = AppExecutors.getInstance().delegate;
        // Double-checked creation builds the shared main handler only once, even when several
        // threads post first at the same time.
        if (runner.mainHandler == null) {
            synchronized (runner.lock) {
                if (runner.mainHandler == null) {
                    runner.mainHandler = DefaultTaskRunner.createHandler(Looper.getMainLooper());
                }
            }
        }
        runner.mainHandler.post((Runnable)task);
    }
}
