/*
 * Base for per-call media handling. Subclasses supply audio routing, speaker and Bluetooth
 * control, and call lifecycle hooks, while this class holds the shared pieces. It binds video to
 * Android surfaces through native windows from JamiService and forwards input switches and
 * connectivity changes to an executor. It also appends diagnostic lines to a log file and lazily
 * builds one shared observable of hardware data. Every logging entry point requires the log
 * service to be set first and throws otherwise.
 */
package unnamed;

import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.Charset;
import java.util.Objects;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import io.reactivex.SingleSource;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import net.valdedor.daemon.JamiService;

public abstract class MediaCallHandler {
   public static final String TAG;
   public static final AudioOutput SPEAKER_ROUTE;
   public static final AudioOutput INTERNAL_ROUTE;
   public static final AudioOutput WIRED_ROUTE;
   public static final AudioOutput BLUETOOTH_ROUTE;
   public static final AudioOutput MUTE_ROUTE;
   public static final AudioState INITIAL_STATE;
   public final ScheduledExecutorService executor;
   public final AudioCallback audioCallback;
   public final ExecutorFactory config;
   public int pendingCount;
   public SubjectObservable sink;
   public ResultSubscriber2 listener;
   public ResultSubscriber2 logListener;
   public TaskOwner cachedObservable;
   public boolean logEnabled;
   public final PublishSubject internalSubject;
   public final PublishSubject speakerSubject;
   public final PublishSubject bluetoothSubject;
   public final BehaviorSubject routeRelay;
   public final BehaviorSubject connectivityRelay;
   public int maxRetries;
   public int retryCount;
   public File logFile;
   /** Where whether logging is on is kept ("logging_enabled"); set by whoever builds the handler. */
   public android.content.SharedPreferences preferences;
   /** Whether the call audio is set up; until it is, each call state change takes the speaker off. */
   public boolean ready;
   /** The subscriptions of the calls' audio work. */
   public final CompositeDisposable disposables = new CompositeDisposable((byte) 0);
   /** Where pairs of values for the account screen are published. */
   public final UpdateRegistry registry = new UpdateRegistry();

   public MediaCallHandler(ScheduledExecutorService executor, AudioCallback audioCallback, ExecutorFactory config) {
      this.executor = executor;
      this.audioCallback = audioCallback;
      this.config = config;
      this.internalSubject = PublishSubject.create();
      this.speakerSubject = PublishSubject.create();
      this.bluetoothSubject = PublishSubject.create();
      // routeRelay starts out holding INITIAL_STATE, the internal route with an empty list, before
      // any route is reported.
      this.routeRelay = BehaviorSubject.createDefault(INITIAL_STATE);
      this.connectivityRelay = BehaviorSubject.create();
   }

   /**
    * Returns the native window handle, or 0 when acquisition fails, in which case no geometry or
    * callback is set. The caller passes the same handle to stopVideo later.
    */
   public static long startVideo(String id, Surface surface, int width, int height) {
      String message = "startVideo " + id + ' ' + width + 'x' + height;
      String tag = TAG;
      tag.getClass();
      AppLog logService = AppLog.logService;
      // When the log service has not been set, throwUninitialized is called and the method ends
      // with an exception. Nothing is then logged and JamiService is never touched.
      if (logService == null) {
         Logger2.throwUninitialized("mLogService");
         throw null;
      } else {
         Log.i(tag, message);
         long window = JamiService.acquireNativeWindow(surface);
         if (window != 0L) {
            JamiService.setNativeWindowGeometry(window, width, height);
            JamiService.registerVideoCallback(id, window);
         }

         return window;
      }
   }

   public static void stopVideo(String id, long window) {
      String message = "stopVideo " + id + ' ' + window;
      String tag = TAG;
      tag.getClass();
      AppLog logService = AppLog.logService;
      if (logService == null) {
         Logger2.throwUninitialized("mLogService");
         throw null;
      } else {
         Log.i(tag, message);
         // A 0 handle means startVideo never got a window, so there is nothing to unregister. The
         // callback is removed before the window is released.
         if (window != 0L) {
            JamiService.unregisterVideoCallback(id, window);
            JamiService.releaseNativeWindow(window);
         }

      }
   }

   public abstract void setVideoSurface(String id, SurfaceHolder holder);

   /** Shows the video of stream id on holder's surface. */
   public void attach(String id, SurfaceHolder holder) {
      setVideoSurface(id, holder);
   }

   /** Takes the video of stream id off the surface it was shown on. */
   public void detach(String id) {
      setVideoSurface(id, null);
   }

   public abstract boolean isSpeakerOn();

   public abstract boolean isBluetoothOn();

   public abstract boolean isWiredConnected();

   public abstract SingleSource createAudioObservable(boolean enabled);

   /** Whether the call audio is set up (ready). */
   public boolean isReady() {
      return ready;
   }

   /** The audio work for the given setting, as a Completable; nothing runs until it is subscribed. */
   public ActivityCall prepare(boolean enabled) {
      return new ActivityCall(createAudioObservable(enabled));
   }

   public abstract void routeCall(String first, String second);

   public abstract void setInitialRoute(String id);

   public abstract void setSpeaker(boolean enabled);

   public abstract void release();

   public abstract void onCallAdded(String id);

   public abstract void onCallRemoved(String id);

   public abstract void onCallEnded();

   /**
    * Routes a call's audio after a change of its state: an incoming call takes its initial route,
    * a video call that is current goes to the speaker.
    */
   public void routeCallAudio(CallEvent event, boolean incoming, boolean video) {
      if (incoming) {
         setInitialRoute(event.callId);
      } else if (video && event.state == CallState.CURRENT) {
         setSpeaker(true);
      }
   }

   /**
    * All three ids must be non-null. The switch itself runs later on the executor, so this method
    * returns before it takes effect.
    */
   public final void switchInput2(String accountId, String callId, String input) {
      accountId.getClass();
      callId.getClass();
      input.getClass();
      String message = "switchInput() " + input;
      String tag = TAG;
      tag.getClass();
      AppLog logService = AppLog.logService;
      if (logService == null) {
         Logger2.throwUninitialized("mLogService");
         throw null;
      } else {
         Log.i(tag, message);
         StringTripleTask task = new StringTripleTask(accountId, callId, input, (byte)3);
         this.executor.execute((Runnable)task);
      }
   }

   public final void connectivityChange2(boolean connected) {
      String message = "connectivityChange() " + connected;
      String tag = TAG;
      tag.getClass();
      AppLog logService = AppLog.logService;
      if (logService == null) {
         Logger2.throwUninitialized("mLogService");
         throw null;
      } else {
         Log.i(tag, message);
         // The new state is published to connectivityRelay synchronously, before the follow-up
         // task is queued on the executor.
         this.connectivityRelay.onNext(connected);
         SimpleTask task = new SimpleTask((byte)7);
         this.executor.execute((Runnable)task);
      }
   }

   // Appends the message as a line to the log file and forwards it to the log listener.
   public final void writeToLog(String message) {
      try {
         // Does nothing unless logEnabled is set. logFile must be set then, and the file is opened
         // in append mode for every line.
         if (this.logEnabled) {
            String line = message.concat("\n");
            Charset charset = TextEncodings.CHARSET;
            File logFile = this.logFile;
            logFile.getClass();
            FileOutputStream stream = new FileOutputStream(logFile, true);

            try {
               FileUtils.writeText(stream, line, charset);
            } catch (Throwable error) {
               AppUtils2.closeWithSuppressed(stream, error);
               throw error;
            }

            stream.close();
            // The listener gets the message without the added newline, and only after the line has
            // been written and the file closed.
            ResultSubscriber2 observer = this.logListener;
            if (observer != null) {
               observer.emitNext(message);
            }
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Synchronized so that concurrent callers share a single instance: the first call builds the
    * chain and later calls return the cached TaskOwner. The hardware callable is run on the default
    * device scheduler, then filtered through NON_EMPTY_LIST and wrapped in a ReplayObservable.
    */
   public final synchronized SubjectObservable getCachedObservable() {
      TaskOwner cached = this.cachedObservable;
      if (cached == null) {
         HardwareCallable callable = new HardwareCallable(this, (byte)0);
         CallableObservable source = new CallableObservable(callable, (byte)0);
         TimeUnit unit = TimeUnit.MILLISECONDS;
         Scheduler2 scheduler = DeviceSchedulers.computation;
         Objects.requireNonNull(unit, "unit is null");
         Objects.requireNonNull(scheduler, "scheduler is null");
         ArgumentChecks.verifyPositive(Integer.MAX_VALUE, "count");
         ScheduledObservable scheduled = new ScheduledObservable(source, scheduler, (byte)0);
         ReplayObservable replayed = ReplayObservable.create(scheduled.filter(ByteSwitchFunction.NON_EMPTY_LIST), ReplayObservable.DEFAULT_FACTORY);
         cached = new TaskOwner(replayed);
         this.cachedObservable = cached;
      }

      return cached;
   }

   // Rethrows a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   static {
      // Each route constant carries only its output type, with its other two fields null.
      AudioOutputType speakers = AudioOutputType.SPEAKERS;
      SPEAKER_ROUTE = new AudioOutput(speakers, null, null);
      AudioOutputType internal = AudioOutputType.INTERNAL;
      INTERNAL_ROUTE = new AudioOutput(internal, null, null);
      AudioOutputType wired = AudioOutputType.WIRED;
      WIRED_ROUTE = new AudioOutput(wired, null, null);
      AudioOutputType bluetooth = AudioOutputType.BLUETOOTH;
      BLUETOOTH_ROUTE = new AudioOutput(bluetooth, null, null);
      AudioOutputType mute = AudioOutputType.MUTE;
      MUTE_ROUTE = new AudioOutput(mute, null, null);
      EmptyItems emptyList = EmptyItems.INSTANCE;
      INITIAL_STATE = new AudioState(INTERNAL_ROUTE, emptyList);
      TAG = LogUtils.getTag(MediaCallHandler.class);
   }
}
