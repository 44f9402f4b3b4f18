/*
 * Runs on the main thread once a SyncTask's diff is done: when no later list was submitted, the
 * task's new list becomes the differ's current list, the diff goes to the update callback, and the
 * listeners are told.
 */
package unnamed;

import androidx.recyclerview.widget.DiffUtil;

import java.util.Collections;

public final class ExecutorTask implements Runnable {
    public final SyncTask task;
    public final DiffUtil.DiffResult result;
    public final byte kind;
    public final boolean flag;

    public ExecutorTask(SyncTask task, DiffUtil.DiffResult result, byte kind, boolean flag) {
        this.task = task;
        this.result = result;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public final void run() {
        AsyncListDiffer differ = this.task.owner;
        if (differ.g != this.task.count) {
            return;
        }
        differ.e = this.task.secondList;
        differ.f = Collections.unmodifiableList(this.task.secondList);
        this.result.dispatchUpdatesTo(differ.a);
        differ.a();
    }
}
