/*
 * A Scheduler2 that runs tasks on the thread of an Android Handler (the main thread for the main
 * looper's handler). Disposing a worker removes all of its tasks still waiting in the queue.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import java.util.concurrent.TimeUnit;

public final class HandlerScheduler extends Scheduler2 {
    public final Handler handler;

    public HandlerScheduler(Handler handler) {
        this.handler = handler;
    }

    @Override
    public SchedulerWorker createWorker() {
        return new HandlerWorker(handler);
    }

    public static final class HandlerWorker extends SchedulerWorker {
        public final Handler handler;
        public volatile boolean disposed;

        public HandlerWorker(Handler handler) {
            this.handler = handler;
        }

        @Override
        public Disposable2 scheduleDelayed(Runnable run, long delay, TimeUnit unit) {
            if (disposed) {
                return EmptyDisposable.INSTANCE;
            }
            ScheduledTask task = new ScheduledTask(handler, run);
            Message message = Message.obtain(handler, task);
            // The worker is the token that dispose uses to take back every waiting task.
            message.obj = this;
            handler.sendMessageDelayed(message, Math.max(0L, unit.toMillis(delay)));
            if (disposed) {
                handler.removeCallbacks(task);
                return EmptyDisposable.INSTANCE;
            }
            return task;
        }

        @Override
        public void dispose() {
            disposed = true;
            handler.removeCallbacksAndMessages(this);
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }

    public static final class ScheduledTask implements Runnable, Disposable2 {
        public final Handler handler;
        public final Runnable run;
        public volatile boolean disposed;

        public ScheduledTask(Handler handler, Runnable run) {
            this.handler = handler;
            this.run = run;
        }

        @Override
        public void run() {
            try {
                run.run();
            } catch (Throwable error) {
                Exceptions.rethrowFatal(error);
                ErrorLogger.onError(error);
            }
        }

        @Override
        public void dispose() {
            handler.removeCallbacks(this);
            disposed = true;
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }
}
