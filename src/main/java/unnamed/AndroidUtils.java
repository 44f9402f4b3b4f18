/*
 * Static helpers for Android code: copying a stream into a file, creating numbered temp files in
 * the cache dir, memory-mapping a content URI, looking up resource names, reflective instance
 * creation, a name-keyed entry registry and fragment argument and result handling. It also keeps a
 * lazily created main-thread scheduler and runs a block on the calling thread until it completes.
 * The class doubles as an abstract builder base with build and a chaining withArgs. Shared state
 * is the volatile scheduler singleton and CacheEntry.instances, which is guarded by locking on the
 * map itself.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.HashMap;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.locks.LockSupport;

import kotlinx.coroutines.CoroutineStart;

public abstract class AndroidUtils {
    /** A future that the resolver completes through the completer it is handed. */
    public static com.google.common.util.concurrent.ListenableFuture<Object> futureOf(
            androidx.concurrent.futures.CallbackToFutureAdapter.Resolver<Object> resolver) {
        return androidx.concurrent.futures.CallbackToFutureAdapter.getFuture(resolver);
    }

   /**
    * Volatile so that the unlocked fast path in getScheduler sees a fully constructed executor
    * once another thread has published it.
    */
   public static volatile HandlerScheduledExecutor scheduler;
   public static final Mutex mutex = new Mutex((byte) 20);

   /**
    * Overwrites the file rather than appending, copying in 1 KB chunks until read returns -1. Only
    * the output stream is closed here; the caller keeps ownership of input. An IOException is
    * logged and reported as false.
    */
   public static boolean copyStreamToFile(File file, InputStream input) {
      // allowThreadDiskWrites returns the previous policy, which the finally block restores, so
      // the caller's StrictMode policy is unchanged even when the copy fails.
      StrictMode.ThreadPolicy policy = StrictMode.allowThreadDiskWrites();
      FileOutputStream output = null;
      try {
         output = new FileOutputStream(file, false);
         byte[] buffer = new byte[1024];
         while (true) {
            int read = input.read(buffer);
            if (read == -1) {
               break;
            }
            output.write(buffer, 0, read);
         }
         return true;
      } catch (IOException e) {
         Log.e("TypefaceCompatUtil", "Error copying resource contents to temp file: " + e.getMessage());
         return false;
      } finally {
         if (output != null) {
            try {
               output.close();
            } catch (IOException e) {
            }
         }
         StrictMode.setThreadPolicy(policy);
      }
   }

   /**
    * Returns the single entry for a name, creating it on first request. The whole lookup runs
    * under the map's lock, so concurrent callers get the same instance. A later request with the
    * same name but a different key throws, e.g. ("a", k1) creates the entry and ("a", k2) then
    * fails the check.
    */
   public static CacheEntry getOrCreateEntry(EntryKey key, String name) {
      HashMap entries = CacheEntry.instances;
      CacheEntry entry;
      synchronized (entries) {
         Object existing = entries.get(name);
         if (existing == null) {
            existing = new CacheEntry(key, name);
            entries.put(name, existing);
         }
         entry = (CacheEntry) existing;
         if (!entry.key.equals(key)) {
            throw new IllegalStateException("Check failed.");
         }
      }
      return entry;
   }

   /**
    * Needs a public no-argument constructor. A missing constructor, InstantiationException or
    * IllegalAccessException is reported and gives null. An exception thrown by the constructor
    * arrives as InvocationTargetException and is rethrown unchecked, still wrapped.
    */
   public static ComponentInstance newInstance(Class type) {
      Constructor constructor;
      try {
         constructor = type.getDeclaredConstructor(null);
      } catch (NoSuchMethodException e) {
         ErrorReporting.report(StringFormatter.formatClass(type, "Cannot create an instance of "), e);
         return null;
      }
      if (Modifier.isPublic(constructor.getModifiers())) {
         try {
            Object instance = constructor.newInstance(null);
            instance.getClass();
            return (ComponentInstance) instance;
         } catch (InstantiationException e) {
            ErrorReporting.report(StringFormatter.formatClass(type, "Cannot create an instance of "), e);
            return null;
         } catch (IllegalAccessException e) {
            ErrorReporting.report(StringFormatter.formatClass(type, "Cannot create an instance of "), e);
            return null;
         } catch (InvocationTargetException e) {
            throw rethrow(e);
         }
      }
      // Reached only for a non-public constructor; if ErrorLogger2.fail returns, the result is null.
      ErrorLogger2.fail(StringFormatter.formatClass(type, "Cannot create an instance of "));
      return null;
   }

   /**
    * Idempotent: a ListenerMarker or an existing ComponentWrapper comes back unchanged, so
    * repeated calls never nest wrappers.
    */
   public static final AccountDataFlow ensureWrapped(AccountDataFlow flow) {
      if (flow instanceof ListenerMarker) {
         return flow;
      } else {
         return (flow instanceof ComponentWrapper ? flow : new ComponentWrapper(flow));
      }
   }

   /**
    * Follows ComponentHolder links recursively until it reaches a ComponentTarget; type.cast
    * throws ClassCastException if that target is not of the requested type.
    */
   public static Object castComponent(Class type, Object holder) {
      if (holder instanceof ComponentTarget) {
         return type.cast(holder);
      } else if (holder instanceof ComponentHolder) {
         return castComponent(type, ((ComponentHolder)holder).generatedComponent());
      } else {
         StringBuilder message = new StringBuilder("Given component holder ");
         message.append(holder.getClass());
         message.append(" does not implement ");
         message.append(ComponentTarget.class);
         message.append(" or ");
         message.append(ComponentHolder.class);
         throw new IllegalStateException(message.toString());
      }
   }

   /**
    * Double-checked locking: the first check avoids the lock once the scheduler exists, and the
    * second stops two racing threads from each creating one.
    */
   public static ScheduledExecutorService getScheduler() {
      if (scheduler != null) {
         return scheduler;
      }
      synchronized (AndroidUtils.class) {
         if (scheduler == null) {
            scheduler = new HandlerScheduledExecutor(new Handler(Looper.getMainLooper()));
         }
      }
      return scheduler;
   }

   public static String getCallerLocation() {
      StringBuilder location = new StringBuilder(".(");
      // Frame 0 is this method, so frame 1 is its caller; the result looks like ".(Foo.java:42)".
      StackTraceElement caller = (new Throwable()).getStackTrace()[1];
      location.append(caller.getFileName());
      location.append(":");
      location.append(caller.getLineNumber());
      location.append(")");
      return location.toString();
   }

   /**
    * An id of -1 gives "UNKNOWN" without a lookup; a failed lookup returns text that formatIndex
    * builds from the id and "?".
    */
   public static String getResourceName(Context context, int id) {
      try {
         if (id != -1) {
            String name = context.getResources().getResourceEntryName(id);
            return name;
         }
      } catch (Exception e) {
         String fallback = StringFormatter.formatIndex(id, "?");
         return fallback;
      }

      return "UNKNOWN";
   }

   /**
    * Any failure, such as a view with no id whose lookup throws, gives "UNKNOWN".
    */
   public static String getViewResourceName(View view) {
      try {
         String name = view.getContext().getResources().getResourceEntryName(view.getId());
         return name;
      } catch (Exception e) {
         return "UNKNOWN";
      }
   }

   public static SharedPreferences getMessagingPrefs(Context context) {
      // Prefers the application context so the preferences are not reached through a short-lived
      // component; mode 0 is private.
      Context applicationContext = context.getApplicationContext();
      if (applicationContext != null) {
         context = applicationContext;
      }

      return context.getSharedPreferences("com.google.firebase.messaging", 0);
   }

   /**
    * Returns null when there is no cache dir or all 100 candidate names fail. Names combine the
    * prefix with the attempt index; createNewFile returns false when the name exists, so the first
    * name newly created is returned.
    */
   public static File createTempFile(Context context) {
      File cacheDir = context.getCacheDir();
      if (cacheDir == null) {
         return null;
      } else {
         // Example prefix for pid 1234 and tid 5678: ".font1234-5678-", which keeps names from
         // different threads and processes apart.
         StringBuilder prefixBuilder = new StringBuilder(".font");
         prefixBuilder.append(android.os.Process.myPid());
         prefixBuilder.append("-");
         prefixBuilder.append(android.os.Process.myTid());
         prefixBuilder.append("-");
         String prefix = prefixBuilder.toString();

         for(int i = 0; i < 100; ++i) {
            File file = new File(cacheDir, StringFormatter.formatIndex(i, prefix));

            try {
               if (file.createNewFile()) {
                  return file;
               }
            } catch (IOException e) {
               ;
            }
         }

         return null;
      }
   }

   /**
    * Maps the whole content read-only. Both the descriptor and the stream are closed on exit,
    * while the returned mapping stays usable after its channel closes. A null descriptor or an
    * IOException gives null.
    */
   public static MappedByteBuffer mapUriToBuffer(Context context, Uri uri) {
      ContentResolver resolver = context.getContentResolver();
      try (ParcelFileDescriptor descriptor = resolver.openFileDescriptor(uri, "r", null)) {
         if (descriptor == null) {
            return null;
         }
         try (FileInputStream stream = new FileInputStream(descriptor.getFileDescriptor())) {
            FileChannel channel = stream.getChannel();
            long size = channel.size();
            return channel.map(FileChannel.MapMode.READ_ONLY, 0L, size);
         }
      } catch (IOException e) {
         return null;
      }
   }

   public static ConversationFragment createConversationFragment(ContactAccount contact, String accountId) {
      // getClass null-checks both arguments so a null throws before the fragment is built.
      accountId.getClass();
      contact.getClass();
      ConversationFragment fragment = new ConversationFragment();
      String conversationUri = contact.getUri();
      Bundle arguments = new Bundle();
      arguments.putString("cx.ring.conversationUri", conversationUri);
      arguments.putString("cx.ring.accountId", accountId);
      fragment.setArguments(arguments);
      return fragment;
   }

   /**
    * Runs block in a BlockingCoroutine and parks the calling thread until it completes. Without a
    * dispatcher in context, the thread's current event loop is added to the context; with one, the
    * thread-local loop is used and may be null. In both paths the default dispatcher is added when
    * the combined context still lacks one. A failed result rethrows its exception; otherwise the
    * unwrapped state is returned.
    */
   public static final Object runBlockingWithContext(Combinator context, BinaryOperation block) {
      Thread thread = Thread.currentThread();
      CoroutineContextKey dispatcherKey = ContextKeys.INTERCEPTOR;
      Dispatcher dispatcher = (Dispatcher) context.bind(dispatcherKey);
      EmptyCoroutineContext empty = EmptyContext.INSTANCE;
      ReferenceCountedTask eventLoop;
      Combinator newContext;
      if (dispatcher == null) {
         eventLoop = ThreadLocalEventLoop.current();
         newContext = ArrayPools.combineContexts(empty, context.compose(eventLoop), true);
         DefaultScheduler defaultDispatcher = DefaultScheduler.INSTANCE;
         if (newContext != defaultDispatcher && newContext.bind(dispatcherKey) == null) {
            newContext = newContext.compose(defaultDispatcher);
         }
      } else {
         eventLoop = ThreadLocalEventLoop.threadLocal.get();
         newContext = ArrayPools.combineContexts(empty, context, true);
         DefaultScheduler defaultDispatcher = DefaultScheduler.INSTANCE;
         if (newContext != defaultDispatcher && newContext.bind(dispatcherKey) == null) {
            newContext = newContext.compose(defaultDispatcher);
         }
      }

      BlockingCoroutine coroutine = new BlockingCoroutine(newContext, thread, eventLoop);
      coroutine.start(CoroutineStart.DEFAULT, coroutine, block);
      ReferenceCountedTask loop = coroutine.eventLoop;
      if (loop != null) {
         int idle = ReferenceCountedTask.IDLE;
         // The acquire here is paired with the release in finally, so the loop's count is restored
         // even if waiting throws.
         loop.acquire(false);
      }

      try {
         while (true) {
            long timeout = loop != null ? loop.nextDeadline() : Long.MAX_VALUE;
            if (coroutine.isCompleted()) {
               break;
            }

            // Parks until the loop's next deadline, or with no bound when there is no loop;
            // isCompleted is checked on every wake.
            LockSupport.parkNanos(coroutine, timeout);
            // Thread.interrupted clears the flag. The interrupt cancels the coroutine with
            // InterruptedException, yet the loop keeps waiting until the coroutine completes.
            if (Thread.interrupted()) {
               coroutine.cancelWith(new InterruptedException());
            }
         }
      } finally {
         if (loop != null) {
            int idle = ReferenceCountedTask.IDLE;
            loop.release(false);
         }
      }

      Object state = ResultUtils.unwrap(coroutine.getState());
      CompletedExceptionally failure;
      if (state instanceof CompletedExceptionally) {
         failure = (CompletedExceptionally) state;
      } else {
         failure = null;
      }

      if (failure != null) {
         throw rethrow(failure.exception);
      }
      return state;
   }

   public static Object runBlocking(BinaryOperation block) {
      return runBlockingWithContext(EmptyContext.INSTANCE, block);
   }

   /**
    * If a holder registered under key has an owner at least STARTED, the result is delivered at
    * once; otherwise the fragment manager stores it under key.
    */
   public static final void setFragmentResult(Bundle result, Fragment fragment, String key) {
      // The fragment manager delivers at once to a listener whose owner is at least STARTED,
      // stores the result under key otherwise, and logs it at VERBOSE.
      fragment.getParentFragmentManager().setFragmentResult(key, result);
   }

   public abstract Object build();

   /**
    * The base implementation ignores both arguments and returns this, which allows chained calls.
    */
   public AndroidUtils withArgs(String name, ContactLoader loader) {
      return this;
   }

   // Throws a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast is erased, so nothing is checked at run time. The RuntimeException return type
      // lets callers write throw rethrow(e) to end the branch.
      throw (T) thrown;
   }

    /**
     * Runs the suspending block to its end, blocking the calling thread meanwhile. An interrupt
     * of the waiting thread is kept on the thread and ends the wait with an IllegalStateException.
     */
    public static Object runBlocking(kotlin.jvm.functions.Function2 block) {
        try {
            return kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, block);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        }
    }
}
