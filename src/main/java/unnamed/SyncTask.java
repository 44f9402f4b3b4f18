/*
 * Captures two lists and a count for an AsyncListDiffer; when run, it diffs them through a SyncStep
 * for this task and hands an ExecutorTask carrying both to the owner's executor.
 */
package unnamed;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

public final class SyncTask implements Runnable {
    public final AsyncListDiffer owner;
    public final List firstList;
    public final List secondList;
    public final int count;

    public SyncTask(AsyncListDiffer owner, List firstList, List secondList, int count) {
        this.owner = owner;
        this.firstList = firstList;
        this.secondList = secondList;
        this.count = count;
    }

    @Override
    public final void run() {
        final DiffUtil.DiffResult result = DiffUtil.calculateDiff(new SyncStep(this));
        owner.executor.execute(new ExecutorTask(this, result, (byte)3, false));
    }
}
