/*
 * Int range helpers.
 */
package unnamed;

public abstract class DelayUtils {
    /** value kept within min..max. */
    public static int coerceIn(int value, int min, int max) {
        if (min > max) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max + " is less than minimum " + min + '.');
        }
        return value < min ? min : Math.min(value, max);
    }

    /** The indexes from start up to, not including, end; empty when end is not above start. */
    public static IndexRange until(int start, int end) {
        return end <= Integer.MIN_VALUE ? IndexRange.EMPTY : new IndexRange(start, end - 1, 1);
    }

    /**
     * The interpolator itself when forward, otherwise its mirror image (1 - f(1 - t)), so a reversed
     * animation retraces the same curve.
     */
    public static android.animation.TimeInterpolator of(boolean forward, android.animation.TimeInterpolator interpolator) {
        if (forward) {
            return interpolator;
        }
        return input -> 1f - interpolator.getInterpolation(1f - input);
    }

    /**
     * The future of the work the task starts: the task gets a completer whose future this is; a
     * failure while attaching fails the future.
     */
    public static CompleterFuture getFuture(EncoderConfigureTask task) {
        FutureCompleter completer = new FutureCompleter();
        completer.resolvableFuture = androidx.concurrent.futures.ResolvableFuture.create();
        CompleterFuture future = new CompleterFuture(completer);
        completer.future = future;
        completer.tag = task.getClass();
        try {
            Object tag = task.attachCompleter(completer);
            if (tag != null) {
                completer.tag = tag;
            }
        } catch (Exception e) {
            future.setException(e);
        }
        return future;
    }

    private static final java.util.concurrent.ScheduledExecutorService DELAY_EXECUTOR =
            java.util.concurrent.Executors.newSingleThreadScheduledExecutor(r -> {
                Thread thread = new Thread(r, "DelayUtils");
                thread.setDaemon(true);
                return thread;
            });

    /**
     * Suspends for millis milliseconds: continuation is resumed with Unit once they have passed. A
     * delay of 0 or less returns Unit at once.
     */
    public static Object delay(long millis, Continuation continuation) {
        if (millis <= 0) {
            return kotlin.Unit.INSTANCE;
        }
        DELAY_EXECUTOR.schedule(() -> continuation.resumeWith(kotlin.Unit.INSTANCE), millis, java.util.concurrent.TimeUnit.MILLISECONDS);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }

    /**
     * A coroutine scope living as long as owner: its work runs on the main thread (at once when
     * already there, through MainDispatcher) and is cancelled when owner is destroyed.
     */
    public static kotlinx.coroutines.CoroutineScope lifecycleScope(androidx.lifecycle.LifecycleOwner owner) {
        kotlinx.coroutines.CompletableJob job = kotlinx.coroutines.SupervisorKt.SupervisorJob(null);
        kotlinx.coroutines.CoroutineScope scope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(
                job.plus(kotlinx.coroutines.ExecutorsKt.from(MainDispatcherHolder.instance)));
        owner.getLifecycle().addObserver((androidx.lifecycle.LifecycleEventObserver) (source, event) -> {
            if (event == androidx.lifecycle.Lifecycle.Event.ON_DESTROY) {
                job.cancel(null);
            }
        });
        return scope;
    }
}
