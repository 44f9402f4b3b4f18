/*
 * Counts a latch down when the task it listens to completes, whatever the outcome.
 */
package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.CountDownLatch;

public final class LatchCountDown implements OnCompleteListener<Object> {
    public final CountDownLatch latch;
    public final byte kind;

    public LatchCountDown(CountDownLatch latch, byte kind) {
        this.latch = latch;
        this.kind = kind;
    }

    @Override
    public void onComplete(Task<Object> task) {
        latch.countDown();
    }
}
