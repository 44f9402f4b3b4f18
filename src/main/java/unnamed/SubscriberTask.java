/*
 * Task that its TaskOwner runs through execute, holding its upstream Disposable in the
 * AtomicReference it extends.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class SubscriberTask extends AtomicReference implements Runnable, Consumer3 {
    public final TaskOwner owner;
    public boolean finished;
    public long count;
    public boolean cancelled;
    public ExecutorHolder2 holder;

    public SubscriberTask(TaskOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object consumer) {
        // The Disposable is stored first. If the task was cancelled meanwhile, the owner's source
        // is reset, with cancelled read under the owner's lock.
        DisposableHelper.replace(this, (Disposable2) consumer);
        synchronized (this.owner) {
            if (this.cancelled) {
                this.owner.source.reset();
            }
        }
    }

    @Override
    public final void run() {
        this.owner.execute(this);
    }
}
