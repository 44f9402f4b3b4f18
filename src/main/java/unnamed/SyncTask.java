/*
 * Captures two lists and a count for a ListDiffer; when run, it wraps a SyncStep for this task in
 * a ResultFuture and hands an ExecutorTask carrying both to the owner's executor.
 */
package unnamed;

import java.util.List;

public final class SyncTask implements Runnable {
    public final ListDiffer owner;
    public final List firstList;
    public final List secondList;
    public final int count;

    public SyncTask(ListDiffer owner, List firstList, List secondList, int count) {
        this.owner = owner;
        this.firstList = firstList;
        this.secondList = secondList;
        this.count = count;
    }

    @Override
    public final void run() {
        final ResultFuture result = ArgumentPreconditions.of(new SyncStep(this));
        owner.executor.execute(new ExecutorTask(this, result, (byte)3, false));
    }
}
