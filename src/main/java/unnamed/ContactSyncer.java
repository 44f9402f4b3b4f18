/*
 * Told how a font request ended: onFontLoaded with the typeface, or onFontLoadFailed with the
 * reason. It is the FontCallback that ResourcesCompat's font loading calls.
 */
package unnamed;

import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

public abstract class ContactSyncer extends ResourcesCompat.FontCallback {
    /** The account service through which a contact's profile is sent (VCardBlobConsumer). */
    public AccountService service;

    public abstract void onFontLoaded(Typeface typeface);

    /** A failed request changes nothing unless a subclass handles it. */
    public void onFontLoadFailed(int reason) {
    }

    @Override
    public void onFontRetrieved(Typeface typeface) {
        onFontLoaded(typeface);
    }

    @Override
    public void onFontRetrievalFailed(int reason) {
        onFontLoadFailed(reason);
    }

    /**
     * Waits until every future of the batch has completed and gives their values in batch order.
     * When not all must succeed, a failed or cancelled future gives null; otherwise the first such
     * failure ends the wait with it. Returns the values at once when all are already done, else
     * COROUTINE_SUSPENDED, resuming continuation later.
     */
    public static Object first(ContactBatch batch, Continuation continuation) {
        int count = batch.items.size();
        Object[] values = new Object[count];
        java.util.concurrent.atomic.AtomicInteger pending = new java.util.concurrent.atomic.AtomicInteger(count);
        java.util.concurrent.atomic.AtomicBoolean finished = new java.util.concurrent.atomic.AtomicBoolean(count == 0);
        boolean[] suspended = new boolean[1];
        Object[] direct = new Object[1];
        java.util.function.Consumer<Object> finish = outcome -> {
            synchronized (suspended) {
                if (suspended[0]) {
                    continuation.resumeWith(outcome);
                } else {
                    direct[0] = outcome;
                }
            }
        };
        if (count == 0) {
            return new java.util.ArrayList<>();
        }
        for (int i = 0; i < count; i++) {
            final int index = i;
            com.google.common.util.concurrent.ListenableFuture future = (com.google.common.util.concurrent.ListenableFuture) batch.items.get(i);
            future.addListener(() -> {
                Object outcome = null;
                boolean failed = false;
                try {
                    values[index] = future.get();
                } catch (java.util.concurrent.ExecutionException e) {
                    failed = true;
                    outcome = ResultUtils.failure(e.getCause());
                } catch (Throwable e) {
                    failed = true;
                    outcome = ResultUtils.failure(e);
                }
                if (failed && batch.allMustSucceed) {
                    if (finished.compareAndSet(false, true)) {
                        finish.accept(outcome);
                    }
                    return;
                }
                if (pending.decrementAndGet() == 0 && finished.compareAndSet(false, true)) {
                    finish.accept(new java.util.ArrayList<>(java.util.Arrays.asList(values)));
                }
            }, batch.executor);
        }
        synchronized (suspended) {
            if (direct[0] != null) {
                ResultUtils.throwOnFailure(direct[0]);
                return direct[0];
            }
            suspended[0] = true;
            return CoroutineSingletons.COROUTINE_SUSPENDED;
        }
    }

    /** The names of the use cases in a target bit set (1 preview, 2 video capture, 4 image capture), joined by "|". */
    public static String targetName(int target) {
        StringBuilder names = new StringBuilder();
        String[] known = {"PREVIEW", "VIDEO_CAPTURE", "IMAGE_CAPTURE"};
        for (int bit = 0; bit < known.length; bit++) {
            if ((target & (1 << bit)) != 0) {
                names.append(names.length() == 0 ? "" : "|").append(known[bit]);
            }
        }
        return names.toString();
    }

    /** PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED: whether context may use permission. */
    public static int checkPermission(android.content.Context context, String permission) {
        return androidx.core.content.ContextCompat.checkSelfPermission(context, permission);
    }

    /** True when activity has been granted permission. */
    public static boolean hasPermission(android.app.Activity activity, String permission) {
        return checkPermission(activity, permission) == android.content.pm.PackageManager.PERMISSION_GRANTED;
    }
}
