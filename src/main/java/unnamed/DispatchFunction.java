/*
 * Packs about two dozen unrelated one-argument callbacks into one class: the byte tag picks a
 * branch of a switch in apply, and target is the object that branch acts on, cast to the type that
 * branch expects. Most branches perform a side effect on the target and return UnitResult.a. Cases 1, 4,
 * 8 and 20 return a Boolean test result, and cases 0, 5, 12 and 24 return a value they build or
 * read. The tag and the target's type must agree, or the cast in the chosen branch throws
 * ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.camera2.CaptureResult;
import android.media.MediaPlayer;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cx.ring.R;
import cx.ring.account.AccountWizardActivity;
import cx.ring.application.JamiApplicationFirebase;
import cx.ring.backup.JamiBackupAgent;

import java.io.File;
import java.util.Objects;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.io.FilesKt;

import net.valdedor.model.interaction.Interaction;

/**
 * Single-argument callback whose behaviour is selected by {@link #tag}.
 */
public final class DispatchFunction implements ContactLoader {
    /**
     * Selects the switch branch in apply; any value without its own case, including negative
     * bytes, runs the default branch.
     */
    public final byte tag;
    /**
     * Receiver for the selected branch; it is never null-checked before the cast.
     */
    public final Object target;

    /**
     * The caller must pair each tag with a target of the matching type, since nothing here
     * validates the pairing.
     */
    public DispatchFunction(Object obj, byte b) {
        this.tag = b;
        this.target = obj;
    }

    /**
     * Fixes the tag to 14, the session-reset branch; the SessionOptions argument is never stored
     * or used.
     */
    public DispatchFunction(SessionHolder sessionHolder, SessionOptions sessionOptions) {
        this.tag = (byte) 14;
        this.target = sessionHolder;
    }

    @Override
    public final Object apply(Object arg) {
        // Cases 4 and 20 break out of the switch to return matches, which starts true; every other
        // case returns directly.
        byte kind = this.tag;
        boolean matches = true;
        Interaction interaction = null;
        ContactBinding pushToken = null;
        Object receiver = this.target;
        switch (kind) {
            case 0:
                // Returns a placeholder when the element is the collection itself, so a collection
                // that contains itself does not recurse while being printed.
                return arg == ((CollectionView) receiver) ? "(this Collection)" : String.valueOf(arg);
            case 1: {
                Context context = (JamiBackupAgent) receiver;
                File file = (File) arg;
                // The file is made relative to the app's files directory before matching, so the
                // exclusion regex sees paths like "sub/a.db" rather than absolute ones.
                File filesDir = context.getFilesDir();
                filesDir.getClass();
                String path = FilesKt.relativeTo(file, filesDir).getPath();
                Regex rule = BackupRules.exclusion;
                String normalized = path.replace(File.separatorChar, '/');
                // matches() must cover the whole normalized path, so a pattern that matches only
                // part of it gives false.
                return rule.pattern.matcher(normalized).matches();
            }
            case 2: {
                AccountWizardActivity accountWizardActivity = (AccountWizardActivity) receiver;
                WizardEvent wizardEvent = (WizardEvent) arg;
                String str = AccountWizardActivity.TAG;
                // The WizardEvent argument is not inspected; any event ends the wizard.
                accountWizardActivity.completeWizard();
                return UnitResult.a;
            }
            case 3: {
                SettingsFragment settingsFragment = (SettingsFragment) receiver;
                float floatValue = (Float) arg;
                String str = SettingsFragment.TAG;
                MediaPlayer player = settingsFragment.getPlayer();
                if (player != null) {
                    // The argument is a fraction of the track; with 0.25 and a 200000 ms duration
                    // the seek goes to 50000 ms.
                    int position = (int) (floatValue * player.getDuration());
                    player.seekTo(position);
                    // While playing, the position label is left alone; it is rewritten only when
                    // paused or stopped.
                    if (settingsFragment.playbackState != PlaybackState.PLAYING) {
                        PlayerViews playerViews = settingsFragment.playerViews;
                        if (playerViews != null) {
                            ((TextView) playerViews.positionText).setText(SettingsFragment.formatTime(position));
                        }
                    }
                }
                return UnitResult.a;
            }
            case 4: {
                ServiceBinder binder = (ServiceBinder) receiver;
                // Reference comparison: the result is true only when the item is bound to this
                // exact binder instance.
                if (((BoundItem) arg).binding != binder) {
                    matches = false;
                }
                break;
            }
            case 5: {
                Trigger trigger = (Trigger) receiver;
                ((String) arg).getClass();
                trigger.fire();
                return new EmptyResult();
            }
            case 6: {
                MessageListFragment fragment = (MessageListFragment) receiver;
                int index = (Integer) arg;
                MessageAdapter adapter = fragment.adapter;
                if (adapter != null) {
                    // An out-of-range index leaves interaction null, so nothing is selected
                    // instead of throwing.
                    if (index < adapter.items.size() && index >= 0) {
                        interaction = (Interaction) adapter.items.get(index);
                    }
                    if (interaction != null) {
                        // Selection is forwarded only if the presenter still has a view attached.
                        MessageView view = fragment.getPresenter().getView();
                        if (view != null) {
                            view.onInteractionSelected(interaction);
                        }
                    }
                }
                return UnitResult.a;
            }
            case 7: {
                ResultCompleter completer = (ResultCompleter) receiver;
                Throwable error = (Throwable) arg;
                // A null throwable means normal completion; cancellation is told apart from other
                // errors so the completer is cancelled rather than failed.
                if (error != null) {
                    if (error instanceof CancellationException) {
                        completer.cancel();
                    } else {
                        completer.fail(error);
                    }
                } else {
                    completer.complete(null);
                }
                return UnitResult.a;
            }
            case 8: {
                KeyFilter keyFilter = (KeyFilter) receiver;
                KeyedItem item = (KeyedItem) arg;
                item.getClass();
                // True when the item's key equals the filter's key; a null item throws first.
                return Objects.equals(item.key, keyFilter.key);
            }
            case 9: {
                SearchFragment searchFragment = (SearchFragment) receiver;
                NavigatorProvider navigatorProvider = (NavigatorProvider) arg;
                String str = SearchFragment.TAG;
                // Each call registers a new callback, so repeated calls add repeated
                // registrations.
                navigatorProvider.getNavigator().register(new SearchNavigationCallback(searchFragment));
                return UnitResult.a;
            }
            case 10: {
                QrCodeFragment qrCodeFragment = (QrCodeFragment) receiver;
                PixelImage pixelImage = (PixelImage) arg;
                pixelImage.getClass();
                // Every access to the binding is preceded by getClass(), which throws
                // NullPointerException if the binding has been cleared.
                ServiceBinder f = qrCodeFragment.binding;
                f.getClass();
                ImageView imageView = (ImageView) f.qrImage;
                Bitmap createBitmap = Bitmap.createBitmap(pixelImage.width, pixelImage.height, Bitmap.Config.ARGB_8888);
                createBitmap.getClass();
                int[] pixels = pixelImage.pixels;
                int width = pixelImage.width;
                // Stride equals the width, so the pixel array is read row by row with no padding,
                // filling the whole bitmap from its top-left corner.
                createBitmap.setPixels(pixels, 0, width, 0, 0, width, pixelImage.height);
                imageView.setImageBitmap(createBitmap);
                ServiceBinder f2 = qrCodeFragment.binding;
                f2.getClass();
                ((TextView) f2.infoText).setText(qrCodeFragment.displayText);
                ServiceBinder f3 = qrCodeFragment.binding;
                f3.getClass();
                ((ConstraintLayout) f3.contentLayout).setVisibility(0);
                ServiceBinder f4 = qrCodeFragment.binding;
                f4.getClass();
                ((ConstraintLayout) f4.loadingLayout).setVisibility(4);
                ServiceBinder f5 = qrCodeFragment.binding;
                f5.getClass();
                ((TextView) f5.hintText).setVisibility(0);
                return UnitResult.a;
            }
            case 11: {
                JamiApplicationFirebase jamiApplicationFirebase = (JamiApplicationFirebase) receiver;
                String token = (String) arg;
                String tag = JamiApplicationFirebase.TAG;
                Log.w(tag, "Found push token");
                try {
                    // A null token passes null, since pushToken is never assigned; any exception
                    // is logged, not rethrown, so this callback always returns normally.
                    jamiApplicationFirebase.setPushToken(token != null ? new ContactBinding(token, "") : pushToken);
                } catch (Exception e) {
                    Log.e(tag, "Can't set push token", e);
                }
                return UnitResult.a;
            }
            case 12: {
                PendingOperation operation = (PendingOperation) receiver;
                Void ignored = (Void) arg;
                // The Void argument is ignored; the result comes from the operation, whatever its
                // state when this runs.
                return operation.result;
            }
            case 13: {
                FallbackSupplier fallbackSupplier = (FallbackSupplier) receiver;
                // The argument is transformed by the holder's mapper and the mapped value, not the
                // raw argument, is stored.
                fallbackSupplier.setValue(fallbackSupplier.mapper.apply(arg));
                return UnitResult.a;
            }
            case 14: {
                SessionHolder sessionHolder = (SessionHolder) receiver;
                Throwable error = (Throwable) arg;
                // The throwable is ignored: success and failure both reset the session holder.
                sessionHolder.reset(null);
                return UnitResult.a;
            }
            case 15:
                ((TaskDeque) ((ContainerHolder) receiver).fifth).addLast(arg);
                return UnitResult.a;
            case 16: {
                ResultSource resultSource = (SparseTable) receiver;
                Throwable error = (Throwable) arg;
                Unit unit = UnitResult.a;
                // The result is set to UnitResult.a whether or not an error was passed.
                resultSource.setResult(unit);
                return unit;
            }
            case 17: {
                CompletionHandle completionHandle = (CompletionHandle) receiver;
                Throwable error = (Throwable) arg;
                ResultSource resultSource = completionHandle.source;
                Unit unit = UnitResult.a;
                // Completes the handle's source with UnitResult.a even when a throwable is passed.
                resultSource.setResult(unit);
                return unit;
            }
            case 18: {
                SessionManager sessionManager = (SessionManager) receiver;
                CameraSessionHolder cameraSessionHolder = (CameraSessionHolder) arg;
                cameraSessionHolder.getClass();
                FabHolder shared = sessionManager.holder;
                // Wraps the holder in a new event and posts it on the manager's shared event
                // dispatcher.
                SessionEvent sessionEvent = new SessionEvent(cameraSessionHolder);
                ((EventDispatcher) shared.events).post(sessionEvent);
                return UnitResult.a;
            }
            case 19:
                ((TaskDeque) ((FabHolder) receiver).queue).addLast(arg);
                return UnitResult.a;
            case 20: {
                Map map = (Map) receiver;
                TrackGroups trackGroups = (TrackGroups) arg;
                trackGroups.getClass();
                Iterator iterator = map.entrySet().iterator();
                CaptureResult.Key key;
                List values;
                do {
                    // Reaching the end of the entries without a mismatch returns true; an empty
                    // map therefore also gives true.
                    if (!iterator.hasNext()) {
                        return matches;
                    }
                    Map.Entry entry = (Map.Entry) iterator.next();
                    key = (CaptureResult.Key) entry.getKey();
                    values = (List) entry.getValue();
                    key.getClass();
                } while (ListUtils.sameValues(values, trackGroups.groups.get(key)));
                // Falls out of the switch so apply returns false.
                matches = false;
                break;
            }
            case 21: {
                TaskHolder taskHolder = (TaskHolder) receiver;
                PixelBuffer pixelBuffer = (PixelBuffer) arg;
                pixelBuffer.getClass();
                ImageView imageView = (ImageView) taskHolder.payload;
                Bitmap createBitmap = Bitmap.createBitmap(pixelBuffer.width, pixelBuffer.height, Bitmap.Config.ARGB_8888);
                createBitmap.getClass();
                int[] pixels = pixelBuffer.pixels;
                int width = pixelBuffer.width;
                // Same copy as case 10: the bitmap is exactly the buffer's size, with stride equal
                // to its width.
                createBitmap.setPixels(pixels, 0, width, 0, 0, width, pixelBuffer.height);
                imageView.setImageBitmap(createBitmap);
                return UnitResult.a;
            }
            case 22: {
                LayoutState layoutState = (LayoutState) receiver;
                PixelBuffer pixelBuffer = (PixelBuffer) arg;
                pixelBuffer.getClass();
                // 56px margin on each side of the image
                Bitmap createBitmap = Bitmap.createBitmap(pixelBuffer.width + 112, pixelBuffer.height + 112, Bitmap.Config.ARGB_8888);
                createBitmap.getClass();
                int[] pixels = pixelBuffer.pixels;
                int width = pixelBuffer.width;
                // A 200 by 100 buffer gives a 312 by 212 bitmap, with the pixels copied starting
                // at (56, 56), leaving a transparent border.
                createBitmap.setPixels(pixels, 0, width, 56, 56, width, pixelBuffer.height);
                ImageView imageView = (ImageView) layoutState.image;
                imageView.setImageBitmap(createBitmap);
                ((TextView) layoutState.label).setText(R.string.qr_code_scan_hint);
                imageView.setVisibility(0);
                return UnitResult.a;
            }
            case 23: {
                ClosableHolder closableHolder = (ClosableHolder) receiver;
                Throwable error = (Throwable) arg;
                // Drops the pending reference whether or not the throwable is null.
                closableHolder.pending = null;
                return UnitResult.a;
            }
            case 24: {
                OpenRequest openRequest = (OpenRequest) receiver;
                CameraGraphHolder cameraGraphHolder = (CameraGraphHolder) arg;
                cameraGraphHolder.getClass();
                GraphFactory factory = openRequest.a;
                GraphHandle handle;
                // The closed check and the creation run under the factory's lock, so a graph is
                // never created once the factory is seen closed.
                synchronized (factory.lock) {
                    if (factory.closed) {
                        throw new IllegalStateException("Check failed.");
                    }
                    Object counterRef = GraphId.counter;
                    Mask mask = GraphId.counter;
                    mask.getClass();
                    // The name is "CameraGraph-" plus the value returned by incrementAndGet on the
                    // shared GraphId counter.
                    String name = "CameraGraph-" + Mask.updater.incrementAndGet(mask);
                    handle = factory.create(cameraGraphHolder, new GraphId(name));
                }
                return handle;
            }
            default: {
                List list = (List) receiver;
                // The throwable is ignored; every contact in the list is disposed in list order.
                Throwable error = (Throwable) arg;
                for (ContactItem contactItem : (List<ContactItem>) list) {
                    contactItem.dispose();
                }
                return UnitResult.a;
            }
        }
        // Reached only from cases 4 and 20.
        return matches;
    }
}
