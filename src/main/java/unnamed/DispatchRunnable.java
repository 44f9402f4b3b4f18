/*
 * Packs a target, an argument and a one-byte opcode so that one Runnable class can carry many
 * unrelated deferred actions. run() casts both objects to the types that its opcode expects and
 * then performs that action. The actions include attaching a new Surface to a renderer, drawing an
 * emoji into a bitmap, removing listeners or observers, and forwarding codec errors and format
 * changes according to session state. Others deliver results or events to callbacks, write a JSON
 * cache file through a temporary file, and release surfaces. Instances share no state, so callers
 * must pair each opcode with objects of the matching types, or the casts throw ClassCastException.
 */
package unnamed;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.text.Layout;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.Log;
import android.view.Surface;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.emoji2.emojipicker.EmojiPickerView;
import androidx.emoji2.emojipicker.EmojiView;
import androidx.emoji2.emojipicker.BundledEmojiListLoader;
import androidx.emoji2.text.EmojiCompat;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.lifecycle.LiveData;

import com.google.android.gms.tasks.Task;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.material.button.MaterialButton;
import com.google.firebase.messaging.FirebaseMessaging;

import cx.ring.R;
import cx.ring.client.HomeActivity;
import cx.ring.views.ParticipantsContainerView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

import org.json.JSONException;
import org.json.JSONObject;

/** Runs one of several deferred actions on a target, selected by the opcode. */
public final class DispatchRunnable implements Runnable {
    /**
     * Opcodes 0 to 28 select their own case; any other value, including negatives and 29 and
     * above, falls through to default, which treats target as a MessageListener.
     */
    public final byte opcode;
    public final Object target;
    public final Object argument;

    /**
     * The parameter order (target, argument, opcode) differs from the field order; nothing is
     * checked here, so a mismatched pair fails only when run() casts it.
     */
    public DispatchRunnable(Object target, Object argument, byte opcode) {
        this.opcode = opcode;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (opcode) {
            case 0:
                // The factory creates a surface of the holder's size, with a SurfaceCallback built
                // from this holder and factory; the surface is then set on the renderer and stored
                // in the holder's map under its factory.
                RenderHolder renderHolder = (RenderHolder) target;
                SurfaceFactory factory = (SurfaceFactory) argument;
                Surface surface = factory.create(
                    renderHolder.size, new SurfaceCallback(renderHolder, factory, (byte) 2)
                );
                renderHolder.renderer.setSurface(surface);
                renderHolder.surfaces.put(factory, surface);
                break;
            case 1:
                CharSequence emoji = (CharSequence) target;
                EmojiView emojiView = (EmojiView) argument;
                Bitmap bitmap = (Bitmap) LibraryFields.read(emojiView, "offscreenCanvasBitmap");
                // A null emoji only clears the bitmap to transparent and does not invalidate the
                // view.
                if (emoji != null) {
                    // Drawing happens only when emoji equals emojiView.H; otherwise the bitmap is
                    // left untouched, but the view is still invalidated at the end.
                    if (emoji.equals(emojiView.getEmoji())) {
                        CharSequence rendered = emoji;
                        // When EmojiPickerView.h0 is set, the whole emoji is passed through
                        // EmojiProcessor; a null result falls back to the raw text.
                        if (EmojiPickerView.Companion.getEmojiCompatLoaded$emoji2_emojipicker_release()) {
                            rendered = EmojiCompat.get().process(emoji, 0, emoji.length());
                            if (rendered == null) {
                                rendered = emoji;
                            }
                        }

                        boolean hasVariationSelector16 = false;
                        // When emojiView.A is set and the lookup map has not been loaded, an error
                        // is logged and run() returns early, so the view is neither drawn nor
                        // invalidated.
                        if (emojiView.getWillDrawVariantIndicator$emoji2_emojipicker_release()) {
                            Map lookupMap = BundledEmojiListLoader.INSTANCE.getEmojiVariantsLookup$emoji2_emojipicker_release();
                            if (lookupMap == null) {
                                Logger2.error("BundledEmojiListLoader.load is not called or complete");
                                return;
                            }
                            hasVariationSelector16 = lookupMap.containsKey(emoji);
                        }
                        TextPaint paint = (TextPaint) LibraryFields.read(emojiView, "textPaint");
                        // The bitmap is erased before each draw so that an earlier emoji cannot
                        // show through.
                        bitmap.eraseColor(Color.TRANSPARENT);
                        Canvas canvas = new Canvas(bitmap);
                        // Spanned text is laid out by StaticLayout across the full canvas width,
                        // centered and without extra padding, so that its spans are drawn; plain
                        // text takes the cheaper drawText path.
                        if (rendered instanceof Spanned) {
                            Spanned spanned = (Spanned) rendered;
                            Layout build = StaticLayout.Builder.obtain(
                                    spanned,
                                    0,
                                    spanned.length(),
                                    paint,
                                    canvas.getWidth()
                                )
                                    .setAlignment(Layout.Alignment.ALIGN_CENTER)
                                    .setLineSpacing(0.0f, 1.0f)
                                    .setIncludePad(false)
                                    .build();
                            build.draw(canvas);
                        } else {
                            // Example: canvas width 100 and measured text width 40 give x = (100 -
                            // 40) / 2 = 30; a font top of -36 gives baseline y = 36, which keeps
                            // the tallest glyph inside the canvas.
                            float measureText = paint.measureText(rendered, 0, rendered.length());
                            canvas.drawText(
                                rendered,
                                0,
                                rendered.length(),
                                (((float) canvas.getWidth()) - measureText) / 2.0f,
                                -paint.getFontMetrics().top,
                                paint
                            );
                        }

                        // The drawable goes into the bottom-right corner; for a 100x100 canvas and
                        // dimension sizes 20 and 16, its bounds are Rect(80, 84, 100, 100).
                        if (hasVariationSelector16) {
                            Drawable drawable = emojiView.getContext().getDrawable(R.drawable.variant_availability_indicator);
                            if (drawable != null) {
                                int width = canvas.getWidth();
                                int height = canvas.getHeight();
                                drawable.setBounds(
                                    new Rect(
                                        width - emojiView.getContext()
                                            .getResources()
                                            .getDimensionPixelSize(R.dimen.variant_availability_indicator_width),
                                        height - emojiView.getContext()
                                            .getResources()
                                            .getDimensionPixelSize(R.dimen.variant_availability_indicator_height),
                                        width,
                                        height
                                    )
                                );
                            }

                            drawable.draw(canvas);
                        }

                        // The content description is formatted from a string resource using
                        // emojiView.H rather than the processed text.
                        emojiView.setContentDescription(
                            emojiView.getContext()
                                .getString(R.string.emoji_variant_content_desc, emojiView.getEmoji())
                        );
                    }

                    emojiView.invalidate();
                } else {
                    bitmap.eraseColor(Color.TRANSPARENT);
                }
                break;
            case 2:
                CodecSession cancel = (CodecSession) target;
                SessionListener parentTag = (SessionListener) argument;
                cancel.sessionListeners.remove(parentTag);
                break;
            case 3:
                // requireNonNull throws NullPointerException before anything is posted; the
                // callback is then wrapped in an ExecutionTask with opcode 29 and handed to the
                // executor.
                CallbackExecutor executor = (CallbackExecutor) target;
                CodecCallback callback2 = (CodecCallback) argument;
                Objects.requireNonNull(callback2);
                executor.execute(new ExecutionTask(callback2, (byte) 29));
                break;
            case 4:
                CodecSession setCallback = (CodecSession) target;
                Observer look = (Observer) argument;
                setCallback.observers.remove(look);
                break;
            case 5:
                // The listener is the entry's key; the entry's value is not read.
                Map.Entry entry = (Map.Entry) target;
                Event event = (Event) argument;
                ((ValueListener) entry.getKey()).onEvent(event);
                break;
            case 6:
                Registry registry2 = (Registry) target;
                ValueListener listener = (ValueListener) argument;
                Map listeners = registry2.listeners;
                // getClass() throws NullPointerException on a null listener before the map is
                // touched.
                listener.getClass();
                listeners.remove(listener);
                break;
            case 7:
                Registry registry = (Registry) target;
                Observer observer = (Observer) argument;
                observer.onChanged(registry.value);
                break;
            case 8:
                ValueListener valueListener = (ValueListener) target;
                valueListener.onEvent((Event) argument);
                break;
            case 9:
                CodecCallback callback = (CodecCallback) target;
                MediaCodec.CodecException error = (MediaCodec.CodecException) argument;
                CodecSession session = callback.session;
                // States mapped to 0, 7 and 8 ignore the error; states 1 to 6 fail the session
                // with code 1 and the codec's message; any other state is only logged.
                switch (ConstraintUtils.getState(session.state)) {
                    case 0:
                    case 7:
                    case 8:
                        break;
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                        session.reportError(1, error.getMessage(), error);
                        break;
                    default:
                        Logger2.error("Unknown state: " + Messages.stateName(session.state));
                        break;
                }
                break;
            case 10:
                callback = (CodecCallback) target;
                MediaFormat outputFormat = (MediaFormat) argument;
                // Once the callback has been reset, a format change is only logged as a warning
                // and never forwarded.
                if (callback.reset) {
                    LogUtils.warn(
                        callback.session.tag,
                        "Receives onOutputFormatChanged after codec is reset."
                    );
                } else {
                    CodecSession l = callback.session;
                    switch (ConstraintUtils.getState(l.state)) {
                        case 0:
                        case 7:
                        case 8:
                            break;
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                            OutputCallbackHolder outputCallback;
                            Executor executor2;
                            // The callback and executor are read together under the session lock
                            // so that a matching pair is used; the task is posted outside the
                            // lock, so the executor never runs while holding it.
                            synchronized (l.lock) {
                                outputCallback = (OutputCallbackHolder) callback.session.readyCallback;
                                executor2 = callback.session.readyExecutor;
                            }

                            try {
                                executor2
                                    .execute(new OutputFormatTask(outputCallback, outputFormat));
                            } catch (RejectedExecutionException e) {
                                LogUtils.error(
                                    callback.session.tag,
                                    "Unable to post to the supplied executor.",
                                    e
                                );
                            }
                            break;
                        default:
                            Logger2.error(
                                "Unknown state: " + Messages.stateName(callback.session.state)
                            );
                            break;
                    }
                }
                break;
            case 11:
                ((OutputConsumer) target)
                    .onOutput((ProcessorOutput) argument);
                break;
            case 12:
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging) target;
                TaskContinuation taskResult = (TaskContinuation) argument;
                // Any exception from firebaseMessaging.a() or from onResult is routed to the
                // result's target through fail() instead of escaping run().
                try {
                    taskResult.onResult(
                        LibraryFields.call(firebaseMessaging, "blockingGetToken")
                    );
                } catch (Exception e) {
                    taskResult.target.fail(e);
                }
                break;
            case 13:
                ((ViewController) target).resume((LayoutEvent) argument);
                break;
            case 14:
                ((Presenter) target).handleText((String) argument);
                break;
            case 15:
                Intent intent = (Intent) target;
                ExportPresenter presenter = (ExportPresenter) argument;
                String homeTag = HomeActivity.TAG;
                // A null intent is skipped silently.
                if (intent != null) {
                    presenter.handleIntent(intent);
                }
                break;
            case 16:
                Camera camera = (Camera) target;
                CameraPreviewCleanup init = (CameraPreviewCleanup) argument;
                String tvTag = cx.ring.tv.main.HomeActivity.T0;
                // Clearing the preview callback is attempted only for a non-null camera, and a
                // failure is logged; the cleanup at the end runs in every case, even with a null
                // camera.
                if (camera != null) {
                    try {
                        camera.setPreviewCallback(null);
                    } catch (Exception e2) {
                        Log.w(cx.ring.tv.main.HomeActivity.T0, "Error removing camera preview", e2);
                    }
                }

                init.run();
                break;
            case 17:
                Releasable list = (Releasable) target;
                Releasable doAfterTextChanged = (Releasable) argument;
                // The target is always released; the argument is optional and released only when
                // it is non-null.
                list.release();
                if (doAfterTextChanged != null) {
                    doAfterTextChanged.release();
                }
                break;
            case 18:
                Task removeObserver = (Task) target;
                TaskContinuation launcher = (TaskContinuation) argument;
                try {
                    // Follows the same pattern as opcode 12: getResult() or onResult failures go
                    // to the target's fail() method.
                    launcher.onResult(removeObserver.getResult());
                } catch (Exception e) {
                    launcher.target.fail(e);
                }
                break;
            case 19:
                JobService service = (JobInfoSchedulerService) target;
                JobParameters params = (JobParameters) argument;
                // Passing false tells the JobScheduler that the job is finished and should not be
                // rescheduled.
                service.jobFinished(params, false);
                break;
            case 20:
                TypedActionHandler handler = (TypedActionHandler) target;
                ItemHolder holder = (ItemHolder) argument;
                Set starters = new HashSet<>();
                // A non-null handler must carry a LinkedHashSet payload, or the cast throws
                // ClassCastException.
                if (handler != null) {
                    starters.addAll((LinkedHashSet) handler.payload);
                }

                ((ItemState) holder.state).getClass();
                break;
            case 21:
                String key = (String) target;
                ShareData data = (ShareData) argument;
                File file = CacheLocator.locate(key);
                // A null location means nothing is written for this key.
                if (file != null) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("title", data.title);
                        jsonObject.put("description", data.description);
                        jsonObject.put("imageUrl", data.imageUrl);
                        jsonObject.put("baseUrl", data.baseUrl);
                    } catch (JSONException e) {
                        // A JSONException is thrown unchanged through rethrow instead of being
                        // wrapped.
                        throw rethrow(e);
                    }
                    String string = jsonObject.toString();
                    string.getClass();
                    // Writing to a sibling file named "<name>.tmp" and renaming it over the target
                    // keeps readers from seeing a partial file; for example, cache file "abc" is
                    // staged as "abc.tmp" in the same directory.
                    File file2 = new File(file.getParentFile(), file.getName() + ".tmp");
                    try {
                        FileUtils.writeString(file2, string, StandardCharsets.UTF_8);
                        // If the rename fails, the content is written straight to the target and
                        // the temporary file is removed.
                        if (!file2.renameTo(file)) {
                            FileUtils.writeString(file, string, StandardCharsets.UTF_8);
                            file2.delete();
                        }
                    } catch (Exception e) {
                        // Any write failure deletes the temporary file and is swallowed, so the
                        // cache file may keep its older content.
                        file2.delete();
                    }
                }
                break;
            case 22:
                DeviceDetailsMapper deviceDetailsMapper = (DeviceDetailsMapper) target;
                ValueListener targetListener = (ValueListener) argument;
                ValueHolder valueHolder = (ValueHolder) ((LiveData) deviceDetailsMapper.source)
                    .getValue();
                // With no current value nothing is delivered, unlike opcode 23, which reports an
                // error.
                if (valueHolder != null) {
                    targetListener.onEvent(valueHolder.value);
                }
                break;
            case 23:
                DeviceDetailsMapper trigger = (DeviceDetailsMapper) target;
                CallbackToFutureAdapter.Completer observed = (CallbackToFutureAdapter.Completer) argument;
                ValueHolder valueHolder2 = (ValueHolder) ((LiveData) trigger.source)
                    .getValue();
                // An uninitialized source is reported to the observer as an IllegalStateException
                // rather than being skipped.
                if (valueHolder2 == null) {
                    observed.setException(
                        new IllegalStateException(
                            "Observable has not yet been initialized with a value."
                        )
                    );
                } else {
                    observed.set(valueHolder2.value);
                }
                break;
            case 24:
                Map.Entry entry2 = (Map.Entry) target;
                ValueHolder valueHolder3 = (ValueHolder) argument;
                ValueListener listener2 = (ValueListener) entry2.getKey();
                // getClass() throws NullPointerException on a null holder before the listener is
                // called.
                valueHolder3.getClass();
                listener2.onEvent(valueHolder3.value);
                break;
            case 25:
                MaterialButton materialButton = (MaterialButton) target;
                Runnable dependent = (Runnable) argument;
                // The dependent runnable always runs before any layout change.
                dependent.run();
                LinearLayout.LayoutParams layoutParams =
                    (LinearLayout.LayoutParams) LibraryFields.read(materialButton, "originalLayoutParams");
                // Stored params in materialButton.z0 are applied once; clearing z0 means a later
                // run skips this branch, while requestLayout still runs every time.
                if (layoutParams != null) {
                    materialButton.setLayoutParams(layoutParams);
                    LibraryFields.write(materialButton, "originalLayoutParams", null);
                    LibraryFields.write(materialButton, "originalWidth", -2.1474836E09F);
                }

                materialButton.requestLayout();
                break;
            case 26:
                Message message = (Message) target;
                MessageSink sink = (MessageSink) argument;
                sink.forward(message);
                break;
            case 27:
                Surface deferred = (Surface) target;
                SurfaceTexture value = (SurfaceTexture) argument;
                // The Surface is released before its SurfaceTexture.
                deferred.release();
                value.release();
                break;
            case 28:
                ContainerHolder containerHolder = (ContainerHolder) target;
                FrameLayout.LayoutParams layoutParams2 =
                    (FrameLayout.LayoutParams) argument;
                int i2 = ParticipantsContainerView.Q;
                ((CardView) containerHolder.container).setLayoutParams(layoutParams2);
                break;
            default:
                MessageListener listener3 = (MessageListener) target;
                SurfaceRequest future = (SurfaceRequest) argument;
                listener3.onEvent(future);
        }
    }

    // Rethrows a checked exception without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so the original exception object is
        // thrown as is; the RuntimeException return type only lets callers write throw rethrow(e),
        // and this method never returns normally.
        throw (T) thrown;
    }
}
