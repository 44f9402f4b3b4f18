/*
 * Static helpers for the app. They pack key/value pairs into a Bundle, hex-dump buffers, build a
 * CollaborativeDocument from a daemon string map, compute rotated rectangle bounds, and handle
 * future, coroutine and queue-drain plumbing. The wake-lock helpers share two static fields.
 * startWakefulService lazily creates wakeLockHolder, marks the intent with a boolean extra and
 * acquires once per unmarked intent. completeWakefulIntent later clears that mark and releases.
 * Both run under lock, so marking and acquiring or releasing happen as one step. drainQueue relies
 * on tryFinish to complete the subscriber once the parent is done and its queue is empty.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcelable;
import android.util.Size;
import android.util.SizeF;
import android.view.MotionEvent;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

import java.io.Serializable;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Locale;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import net.valdedor.daemon.StringMap;

public abstract class AppUtils {
  /**
   * Created once by initWakeLockHolder and never replaced afterwards; completeWakefulIntent skips
   * releasing while it is still null.
   */
  public static WakefulLock wakeLockHolder;
  /**
   * Monitor held by startWakefulService and completeWakefulIntent, so reading, flipping the intent
   * flag and acquiring or releasing happen together.
   */
  public static final Object lock = new Object();

  /**
   * Branch order matters: boxed primitives and CharSequence are tested before Serializable, so an
   * Integer goes to putInt and a String to putCharSequence. Object arrays are dispatched on their
   * component type, so a String[] becomes putStringArray. A null value is stored with
   * putString(key, null).
   */
  public static final Bundle toBundle(ContactBinding... args) {
    Bundle bundle = new Bundle(args.length);
    for (ContactBinding it : args) {
      String key = (String) it.first;
      Object value = it.second;
      // A null value carries no type, so it is stored as a null String under the key.
      if (value == null) {
        bundle.putString(key, null);
      } else if (value instanceof Boolean) {
        bundle.putBoolean(key, ((Boolean) value).booleanValue());
      } else if (value instanceof Byte) {
        bundle.putByte(key, ((Number) value).byteValue());
      } else if (value instanceof Character) {
        bundle.putChar(key, ((Character) value).charValue());
      } else if (value instanceof Double) {
        bundle.putDouble(key, ((Number) value).doubleValue());
      } else if (value instanceof Float) {
        bundle.putFloat(key, ((Number) value).floatValue());
      } else if (value instanceof Integer) {
        bundle.putInt(key, ((Number) value).intValue());
      } else if (value instanceof Long) {
        bundle.putLong(key, ((Number) value).longValue());
      } else if (value instanceof Short) {
        bundle.putShort(key, ((Number) value).shortValue());
      } else if (value instanceof Bundle) {
        bundle.putBundle(key, (Bundle) value);
      } else if (value instanceof CharSequence) {
        bundle.putCharSequence(key, (CharSequence) value);
      } else if (value instanceof Parcelable) {
        bundle.putParcelable(key, (Parcelable) value);
      } else if (value instanceof boolean[]) {
        bundle.putBooleanArray(key, (boolean[]) value);
      } else if (value instanceof byte[]) {
        bundle.putByteArray(key, (byte[]) value);
      } else if (value instanceof char[]) {
        bundle.putCharArray(key, (char[]) value);
      } else if (value instanceof double[]) {
        bundle.putDoubleArray(key, (double[]) value);
      } else if (value instanceof float[]) {
        bundle.putFloatArray(key, (float[]) value);
      } else if (value instanceof int[]) {
        bundle.putIntArray(key, (int[]) value);
      } else if (value instanceof long[]) {
        bundle.putLongArray(key, (long[]) value);
      } else if (value instanceof short[]) {
        bundle.putShortArray(key, (short[]) value);
      } else if (value instanceof Object[]) {
        // Tests the array's runtime component type, not its elements. A String[] holding only
        // nulls still goes to putStringArray.
        Class<?> type = value.getClass().getComponentType();
        if (Parcelable.class.isAssignableFrom(type)) {
          bundle.putParcelableArray(key, (Parcelable[]) value);
        } else if (String.class.isAssignableFrom(type)) {
          bundle.putStringArray(key, (String[]) value);
        } else if (CharSequence.class.isAssignableFrom(type)) {
          bundle.putCharSequenceArray(key, (CharSequence[]) value);
        } else if (Serializable.class.isAssignableFrom(type)) {
          // Serializable component types fall back to putSerializable of the whole array, which is
          // itself Serializable.
          bundle.putSerializable(key, (Serializable) value);
        } else {
          // Arrays of any other component type are reported through
          // ArgumentChecks.throwIllegalArgument, naming the type and key.
          ArgumentChecks.throwIllegalArgument("Illegal value array type " + type.getCanonicalName() + " for key \"" + key + '\"');
          return null;
        }
      } else if (value instanceof Serializable) {
        bundle.putSerializable(key, (Serializable) value);
      } else if (value instanceof IBinder) {
        bundle.putBinder(key, (IBinder) value);
      } else if (value instanceof Size) {
        bundle.putSize(key, (Size) value);
      } else if (value instanceof SizeF) {
        bundle.putSizeF(key, (SizeF) value);
      } else {
        ArgumentChecks.throwIllegalArgument("Illegal value type " + value.getClass().getCanonicalName() + " for key \"" + key + '\"');
        return null;
      }
    }
    return bundle;
  }

  /**
   * Dumps the bytes between position and limit as space-separated uppercase hex pairs. For
   * example, bytes 0x0A and -1 give "0A FF", because %X formats a negative Byte as its unsigned
   * value. A null buffer yields the text "null".
   */
  public static String toHexString(ByteBuffer buffer) {
    if (buffer == null) {
      return "null";
    }
    int originalPosition = buffer.position();
    try {
      int size = buffer.remaining();
      byte[] bytes = new byte[size];
      // The relative get advances the caller's position; the finally block restores it so the
      // buffer can still be read afterwards.
      buffer.get(bytes);
      StringBuilder sb = new StringBuilder();
      for (int i = 0; i < size; i++) {
        sb.append(String.format("%02X ", Byte.valueOf(bytes[i])));
      }
      return sb.toString().trim();
    } finally {
      ((Buffer) buffer).position(originalPosition);
    }
  }

  /**
   * Only the first call creates the holder; later calls keep the existing one. Its held flag is
   * set under the holder's own lock.
   */
  public static void initWakeLockHolder(Context context) {
    if (wakeLockHolder == null) {
      WakefulLock holder = new WakefulLock(context);
      wakeLockHolder = holder;
      synchronized (holder.lock) {
        holder.held = true;
      }
    }
  }

  /**
   * Completes only when the producer is done and nothing is left queued. In that case the optional
   * disposable is disposed first, then onComplete is called, and true is returned.
   */
  public static boolean tryFinish(boolean isDone, boolean isEmpty, Subscriber subscriber, PlainQueue queue, Disposable2 disposable, TimedBufferSubscriber parent) {
    if (!isDone || !isEmpty) {
      return false;
    }
    if (disposable != null) {
      disposable.dispose();
    }
    subscriber.onComplete();
    return true;
  }

  public static void completeWakefulIntent(Intent intent) {
    synchronized (lock) {
      // Only intents still carrying the true flag release the lock. The flag is cleared before
      // release, so a second call with the same intent releases nothing.
      if (wakeLockHolder != null && intent.getBooleanExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", false)) {
        intent.putExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", false);
        wakeLockHolder.release();
      }
    }
  }

  /**
   * Missed-counter drain. Values are polled and emitted until the queue is empty, then the work
   * already handled is subtracted from parent.wip. If new work arrived meanwhile, the result is
   * non-zero and draining restarts; at zero the method exits. Completion is checked both before
   * the loop and after every poll.
   */
  public static void drainQueue(PlainQueue queue, Subscriber subscriber, Disposable2 disposable, TimedBufferSubscriber parent) {
    int localMissed = 1;
    while (!AppUtils.tryFinish(parent.done, queue.isEmpty(), subscriber, queue, disposable, parent)) {
      while (true) {
        boolean isDone = parent.done;
        Object value = queue.poll();
        boolean isEmpty = value == null;
        if (AppUtils.tryFinish(isDone, isEmpty, subscriber, queue, disposable, parent)) {
          return;
        } else if (isEmpty) {
          // Subtracting the amount already handled keeps increments made by other threads during
          // the drain. For example, with wip at 3 and localMissed 1, the result is 2, which forces
          // another pass.
          localMissed = parent.wip.addAndGet(-localMissed);
          if (localMissed == 0) {
            return;
          }
          break;
        } else {
          parent.emitBuffer(subscriber, value);
        }
      }
    }
  }

  /**
   * Returns null when "id" is missing or empty. Other fields get defaults: displayName becomes "",
   * mimeType becomes "text/plain" when missing or empty, author becomes null when empty, and
   * timestamp becomes 0 when missing or unparsable.
   */
  public static CollaborativeDocument parseStoredMessage(StringMap map) {
    String id = map.get("id");
    CollaborativeDocument doc = null;
    if (id != null) {
      if (id.length() <= 0) {
        id = null;
      }
      if (id != null) {
        String displayName = map.get("displayName");
        if (displayName == null) {
          displayName = "";
        }
        String mimeType = map.get("mimeType");
        if (mimeType != null) {
          if (mimeType.length() <= 0) {
            mimeType = null;
          }
          if (mimeType == null) {
            mimeType = "text/plain";
          }
        } else {
          mimeType = "text/plain";
        }
        String author = map.get("author");
        if (!(author != null && author.length() > 0)) {
          author = null;
        }
        String timestampStr = map.get("timestamp");
        long timestamp = 0;
        if (timestampStr != null) {
          Long parsedTimestamp = kotlin.text.StringsKt.toLongOrNull(timestampStr);
          if (parsedTimestamp != null) {
            timestamp = parsedTimestamp.longValue();
          }
        }
        // The local variable is true only for the exact text "false", so the constructor receives
        // true when the key is missing or holds any other value.
        boolean storedLocally = "false".equals(map.get("storedLocally"));
        doc = new CollaborativeDocument(id, displayName, mimeType, author, timestamp, !storedLocally);
      }
    }
    return doc;
  }

  // Maps each corner of the rect about the pivot by the given angle and stores the enclosing integer bounds in dst.
  public static final void rotateRect(Rect rect, int pivotX, int pivotY, float degrees, Rect dst) {
    if (dst == null) {
      dst = new Rect();
    }
    // Converts degrees to radians (multiplies by π/180).
    double radians = degrees * 0.017453292519943295;
    double s = Math.sin(radians);
    double c = Math.cos(radians);
    double l = rect.left;
    double t = rect.top;
    double lc = (l - pivotX) * c;
    double ls = (l - pivotX) * s;
    double tc = (t - pivotY) * c;
    double ts = (t - pivotY) * s;
    // Each corner maps to (px + (x−px)·cos − (y−py)·sin, py + (x−px)·sin + (y−py)·cos). At 90°
    // about (0,0), corner (10,0) maps to (0,10) and corner (0,20) maps to (−20,0).
    double nx_tl = (pivotX + lc) - ts;
    double ny_tl = (pivotY + ls) + tc;
    double right = rect.right;
    double rs = (right - pivotX) * s;
    double rc = (right - pivotX) * c;
    double nx_tr = (pivotX + rc) - ts;
    double ny_tr = (pivotY + rs) + tc;
    double bottom = rect.bottom;
    double bc = (bottom - pivotY) * c;
    double bs = (bottom - pivotY) * s;
    double nx_bl = (pivotX + lc) - bs;
    double ny_bl = (pivotY + ls) + bc;
    double nx_br = (pivotX + rc) - bs;
    double ny_br = (pivotY + rs) + bc;
    // Taking floor of the minima and ceil of the maxima widens the bounds outward to whole pixels.
    // As a result, a value that sin or cos leaves slightly off an integer can add one extra pixel.
    dst.left = MathUtils.toInt(Math.floor(Math.min(Math.min(nx_tl, nx_tr), Math.min(nx_bl, nx_br))));
    dst.top = MathUtils.toInt(Math.floor(Math.min(Math.min(ny_tl, ny_tr), Math.min(ny_bl, ny_br))));
    dst.right = MathUtils.toInt(Math.ceil(Math.max(Math.max(nx_tl, nx_tr), Math.max(nx_bl, nx_br))));
    dst.bottom = MathUtils.toInt(Math.ceil(Math.max(Math.max(ny_tl, ny_tr), Math.max(ny_bl, ny_br))));
  }

  /**
   * Expects a completed future. Its done state is passed to GeneralUtils.checkPrecondition before
   * the value is read through getUninterruptibly.
   */
  public static Object getDone(ListenableFuture future) throws ExecutionException {
    boolean done = future.isDone();
    GeneralUtils.checkPrecondition("Future was expected to be done, " + future, done);
    return getUninterruptibly(future);
  }

  public static Object getUninterruptibly(Future future) throws ExecutionException {
    boolean interrupted = false;
    Object result;
    // An interrupt does not abort the wait: get is retried and the interrupt is remembered. The
    // thread's interrupt flag is set again before the method returns or rethrows, so callers still
    // see it.
    while (true) {
      try {
        result = future.get();
        break;
      } catch (InterruptedException e) {
        interrupted = true;
      } catch (Throwable th) {
        if (interrupted) {
          Thread.currentThread().interrupt();
        }
        // Rethrows the original throwable unchanged; precise rethrow lets the method declare only
        // ExecutionException.
        throw th;
      }
    }
    if (interrupted) {
      Thread.currentThread().interrupt();
    }
    return result;
  }

  public static NullableWrapper wrapNullable(Object o) {
    // Every null shares the single EMPTY instance; only non-null values get a new wrapper.
    return o == null ? NullableWrapper.EMPTY : new NullableWrapper(o, (byte) 0);
  }

  public static boolean isFromSource(MotionEvent event, int source) {
    // True only if every bit of source is set in the event's source. For example, an event with
    // source 0x1002 matches 0x1002 but not 0x4002, because bit 0x4000 is absent.
    return (event.getSource() & source) == source;
  }

  public static final boolean isOutOfSpace(Throwable throwable) {
    if (throwable == null) {
      return false;
    }
    String message = throwable.getMessage();
    if (message == null || !kotlin.text.StringsKt.contains(message, "No space left on device", false)) {
      // Walks the cause chain recursively and stops with false when it reaches a null cause.
      return isOutOfSpace(throwable.getCause());
    }
    return true;
  }

  public static Sender createSender(LazyMode mode, ValueSupplier supplier) {
    MultiModeHandler handler = MultiModeHandler.DEFAULT;
    Sender sender = null;
    // Chooses the sender by enum ordinal: 0 gives a DirectSender, 1 an AsyncSender and 2 a
    // SyncSender. The last two both get the shared DEFAULT handler. Any other ordinal goes to
    // ArgumentChecks.throwNoSuchElement.
    int ordinal = mode.ordinal();
    if (ordinal == 0) {
      sender = new DirectSender(supplier);
    } else if (ordinal == 1) {
      AsyncSender asyncSender = new AsyncSender();
      asyncSender.supplier = supplier;
      asyncSender.handler = handler;
      sender = asyncSender;
    } else if (ordinal == 2) {
      SyncSender syncSender = new SyncSender();
      syncSender.supplier = supplier;
      syncSender.handler = handler;
      sender = syncSender;
    } else {
      ArgumentChecks.throwNoSuchElement();
    }
    return sender;
  }

  public static ListenableFuture toFuture(ListenableFuture future) {
    // A future that is already done is returned as is; only pending ones are wrapped.
    return future.isDone() ? future : CallbackToFutureAdapter.getFuture(new FutureWrapper(future, (byte) 0));
  }

  public static void addCallback(ListenableFuture future, CallbackToFutureAdapter.Completer callback) {
    // Uses the default dispatcher and turns on the cancellation link.
    addCallbackOn(true, future, callback, DefaultDispatcher.getInstance());
  }

  public static void addCallbackOn(boolean cancelOnFutureCancellation, ListenableFuture future, CallbackToFutureAdapter.Completer callback, DefaultDispatcher executor) {
    // The relay runs on the given executor once the future completes and hands the future's
    // outcome to the completer.
    future.addListener(new ListenerRelay(future, callback, (byte) 0), executor);
    if (cancelOnFutureCancellation) {
      Runnable task = () -> future.cancel(true);
      DefaultDispatcher defaultExecutor = DefaultDispatcher.getInstance();
      // Cancelling the completer's future then cancels the source future as well.
      callback.addCancellationListener(task, defaultExecutor);
    }
  }

  public static String formatDuration(long duration) {
    // Divides the input by 1000 before splitting it into fields. For example, 7,384,000,000
    // becomes 7,384,000, which gives 2 hours, 3 minutes and 4 seconds, formatted as
    // "02:03:04.000".
    duration /= (long) 1000;
    long hours = duration / ((long) 3600000);
    long minutes = (duration - TimeUnit.HOURS.toMillis(hours)) / ((long) 60000);
    long secondsMillis = (duration - TimeUnit.HOURS.toMillis(hours)) - TimeUnit.MINUTES.toMillis(minutes);
    long millis = (duration - TimeUnit.HOURS.toMillis(hours)) - TimeUnit.MINUTES.toMillis(minutes);
    long seconds = secondsMillis / ((long) 1000);
    // Locale.US keeps the digits ASCII whatever the device locale is.
    return String.format(Locale.US, "%02d:%02d:%02d.%03d", new Object[]{Long.valueOf(hours), Long.valueOf(minutes), Long.valueOf(seconds), Long.valueOf(millis - TimeUnit.SECONDS.toMillis(seconds))});
  }

  /**
   * A future that completes as future does, with its value or failure; cancelling it leaves future
   * running, so one waiter giving up does not cancel the work others wait on.
   */
  public static ListenableFuture asFlow(ListenableFuture future) {
    androidx.concurrent.futures.ResolvableFuture result = androidx.concurrent.futures.ResolvableFuture.create();
    future.addListener(() -> {
      try {
        result.set(future.get());
      } catch (ExecutionException e) {
        result.setException(e.getCause());
      } catch (java.util.concurrent.CancellationException e) {
        result.cancel(false);
      } catch (Throwable e) {
        result.setException(e);
      }
    }, DefaultDispatcher.getInstance());
    return result;
  }

  public static final Object startCoroutine(Subscriber2 coroutine, boolean lookup, Subscriber2 receiver, BinaryOperation block) {
    Object dispatcher;
    try {
      // Invokes the block with the receiver and the coroutine as its continuation. A non-null
      // block must have arity 2 and is called directly through combine.
      if (block == null) {
        dispatcher = ArgumentPreconditions.invoke(block, receiver, coroutine);
      } else {
        MathUtils.checkArity(2, block);
        dispatcher = block.combine(receiver, coroutine);
      }
    } catch (Throwable e) {
      // A DispatchException's cause is first delivered to the coroutine as a failure and then
      // rethrown. Any other throwable becomes a CompletedExceptionally result instead.
      if (e instanceof DispatchException) {
        Throwable cause = ((DispatchException) e).getCause();
        coroutine.resumeWith(new CompletedExceptionally(cause, false));
        throw sneakyThrow(cause);
      }
      dispatcher = new CompletedExceptionally(e, false);
    }
    Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    // The SUSPENDED marker and a PENDING result are both returned as SUSPENDED. Any other result
    // first resets the coroutine and is then either returned wrapped or thrown.
    if (dispatcher != suspended) {
      Object result = coroutine.handleResult(dispatcher);
      if (result != Outcomes.PENDING) {
        coroutine.onReset();
        if (result instanceof CompletedExceptionally) {
          // The failure is thrown unless lookup is false and the exception is a ReentrantCause
          // owned by this very coroutine. In that case the block's own outcome is used: its
          // exception is thrown, or its value is returned.
          if (lookup || !(((CompletedExceptionally) result).exception instanceof ReentrantCause) || ((ReentrantCause) ((CompletedExceptionally) result).exception).owner != coroutine) {
            throw sneakyThrow(((CompletedExceptionally) result).exception);
          } else if (dispatcher instanceof CompletedExceptionally) {
            throw sneakyThrow(((CompletedExceptionally) dispatcher).exception);
          } else {
            return dispatcher;
          }
        } else {
          return Outcomes.wrap(result);
        }
      }
    }
    return suspended;
  }

  public static ComponentName startWakefulService(Context context, Intent intent) {
    synchronized (lock) {
      initWakeLockHolder(context);
      // The old flag is read before the extra is forced to true. An intent that was already marked
      // therefore does not acquire the lock a second time.
      boolean isWakefulIntent = intent.getBooleanExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", false);
      intent.putExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", true);
      ComponentName componentName = context.startService(intent);
      // When startService returns null, nothing is acquired and null is returned, but the intent
      // keeps the true flag.
      if (componentName != null) {
        if (!isWakefulIntent) {
          wakeLockHolder.acquire();
        }
        return componentName;
      }
      return null;
    }
  }

  public static void rethrowFatal(Throwable throwable) {
    // Only these three fatal error kinds are rethrown; any other throwable makes the method return
    // normally.
    if (throwable instanceof VirtualMachineError) {
      throw (VirtualMachineError) throwable;
    } else if (throwable instanceof ThreadDeath) {
      throw (ThreadDeath) throwable;
    } else if (throwable instanceof LinkageError) {
      throw (LinkageError) throwable;
    }
  }

  public static ChainedCallback chain(ListenableFuture future, Resettable target, Executor executor) {
    ChainedCallback callback = new ChainedCallback(target, future);
    // The callback runs on the given executor when the future completes. It is returned so the
    // caller can hold on to it.
    future.addListener(callback, executor);
    return callback;
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // T is inferred at the call site, so this unchecked cast lets checked exceptions through
    // without declaring them. The RuntimeException return type lets callers write throw
    // sneakyThrow(...).
    throw (T) thrown;
  }
}
