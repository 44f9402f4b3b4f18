/*
 * Packs many small callbacks into one ContactLoader, whose invoke switches on a kind byte and uses
 * first and second as captured context and the argument as the value delivered to the callback.
 * The cases range from matching and parsing values to updating views and settling pending results,
 * so each kind expects its own types in first, second and the argument, and a mismatch fails with
 * a ClassCastException. Most cases return Unit.INSTANCE; kind 0 returns a boolean and kind 11
 * returns the built use case.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji2.emojipicker.EmojiPickerItems;
import androidx.emoji2.emojipicker.EmojiPickerView;
import androidx.emoji2.emojipicker.ItemGroup;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.button.MaterialButton;

import cx.ring.R;
import cx.ring.client.CollabEditorActivity;
import cx.ring.tv.account.TVShareFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.collections.IntIterator;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

import kotlinx.coroutines.CoroutineScope;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ActionDispatcher implements ContactLoader {
    public final byte kind;

    public final Object first;

    public final Object second;

    public ActionDispatcher(Object aGender, Object aType, byte aTag) {
        this.kind = aTag;
        this.first = aGender;
        this.second = aType;
    }

    /**
     * Fixes kind 12 and stores the source id in first and the fragment in second, the reverse of
     * the parameter order.
     */
    public ActionDispatcher(StatusFragment aStep, String aSourceId) {
        this.kind = 12;
        this.second = aStep;
        this.first = aSourceId;
    }

    @Override
    public final Object apply(Object  obj) {
        switch (kind) {
            case 0:
                String signature = (String) first;
                String algorithm = (String) second;
                ContactBinding pair = (ContactBinding) obj;
                // True only when both halves of the pair match the stored signature and algorithm
                // under Logger2.equal.
                if (Logger2.equal(pair.first, signature) && Logger2.equal(pair.second, algorithm)) {
                    return true;
                } else {
                    return false;
                }
            case 1:
                CollabEditorActivity host = (CollabEditorActivity) first;
                CallbackDispatcher2 callback = (CallbackDispatcher2) second;
                String raw = (String) obj;
                Unit code = Unit.INSTANCE;
                JSONObject parsed = null;
                // A null, empty or literal "null" string skips parsing, and a parse failure is
                // logged; either way parsed stays null and the message below is shown.
                if (raw == null || raw.length() == 0 || raw.equals("null")) {

                } else {
                    try {
                        parsed = new JSONObject(raw);
                    } catch (Exception e) {
                        ViewBinder.logError(CollabEditorActivity.TAG, "export", e);
                    }
                }
                String code2 = null;
                if (parsed != null) {
                    // optString yields an empty string for a missing key, which the next check
                    // treats the same as no scheme.
                    code2 = parsed.optString("scheme");
                }
                if (parsed == null || code2 == null || code2.length() == 0) {
                    int toastText = R.string.collab_export_failed;
                    host.showMessage(toastText);
                    return code;
                }
                JSONArray attachmentsArray = parsed.optJSONArray("attachments");
                String text = parsed.optString("text");

                // One index is produced per attachment entry, and each entry is read as a string
                // in array order.
                IntRange indices = RangesKt.until(0, attachmentsArray != null ? attachmentsArray.length() : 0);
                ArrayList attachments = new ArrayList<String>(CollectionUtils.sizeOrDefault(indices, 10));
                Iterator iterator = indices.iterator();
                while (iterator.hasNext()) {
                    int index = ((IntIterator) iterator).nextInt();
                    String attachment;
                    // A JSONException is rethrown unchecked through rethrowUnchecked, so invoke
                    // need not declare it and the export stops with that exception instead of a
                    // partial list.
                    try {
                        attachment = attachmentsArray.getString(index);
                    } catch (JSONException e) {
                        // passed on without being declared
                        throw rethrowUnchecked(e);
                    }
                    attachments.add(attachment);
                }
                // The callback receives the text, the scheme and the attachment strings together
                // in one ListResponse.
                callback.apply(new ListResponse(text, code2, attachments));
                return code;
            case 2:
                ListController controller = (ListController) first;
                ListItem item = (ListItem) second;
                ChangeEvent event = (ChangeEvent) obj;


                // Adds the item captured at construction to the controller's adapter.
                controller.adapter.addItem(item);

                return Unit.INSTANCE;
            case 3:
                ConversationPath launch = (ConversationPath) first;
                ConversationDetailsFragment caller = (ConversationDetailsFragment) second;
                FilterState state = (FilterState) obj;


                ContactDetailsDialog dialog = new ContactDetailsDialog();
                String accountId = launch.accountId;
                ContactAccount contact = state.uri;
                ContactAccount conversation = launch.getConversationUri();

                String conversationUri = conversation.getUri();
                // Conversation uri and account id go into a fresh bundle set as the dialog's
                // arguments; CONTACT_ID is then added to that same bundle, read back before the
                // dialog is shown.
                Bundle arguments = new Bundle();
                arguments.putString("cx.ring.conversationUri", conversationUri);
                arguments.putString("cx.ring.accountId", accountId);
                dialog.setArguments(arguments);
                BaseBundle args = dialog.getArguments();
                args.putString("CONTACT_ID", contact.getUri());
                dialog.show(caller.getParentFragmentManager(), ContactDetailsDialog.TAG);

                return Unit.INSTANCE;
            case 4:
                SessionCloser job2 = (SessionCloser) first;
                SparseTable deferred = (SparseTable) second;
                Throwable error = (Throwable) obj;

                // A cancellation is passed on as a cancellation, any other error as an exception,
                // and a null error means the job's result becomes the value.
                if (error != null) {
                    if (error instanceof CancellationException) {
                        deferred.cancel(false);
                    } else {
                        deferred.setException(error);
                    }
                } else {
                    Object value = job2.getResult();
                    deferred.set(value);
                }

                return Unit.INSTANCE;

            case 5:
                io.reactivex.Emitter emitter = (io.reactivex.Emitter) first;
                SparseTable deferred2 = (SparseTable) second;
                Throwable error2 = (Throwable) obj;
                // Unlike kind 4, a cancellation completes the emitter without an error, and
                // success emits the table's value through onNext.
                if (error2 != null) {
                    if (error2 instanceof CancellationException) {
                        emitter.onComplete();
                    } else {
                        emitter.onError(error2);
                    }
                } else {
                    emitter.onNext(deferred2.getValue());
                }

                return Unit.INSTANCE;
            case 6:
                EmojiPickerView picker = (EmojiPickerView) first;
                GridLayoutManager layoutManager = (GridLayoutManager) second;
                int category = (Integer) obj;


                EmojiPickerItems pickerItems = (EmojiPickerItems) LibraryFields.read(picker, "emojiPickerItems");
                // Sums the sizes of the groups before the category to get the target position;
                // groups of 10 and 25 give 35.
                int totalEmojiCount = pickerItems.firstItemPositionByGroupIndex(category);
                // When that position equals the start of the recent group, a ScrollToRecent job is
                // also launched in the picker's scope.
                if (totalEmojiCount == pickerItems.groupRange((ItemGroup) LibraryFields.read(picker, "recentItemGroup")).getFirst()) {
                    BackendRunner.launch((CoroutineScope) LibraryFields.read(picker, "scope"), null, null, new ScrollToRecent(picker, null, (byte) 2), 3);
                }

                int scrollToPosition = totalEmojiCount;
                layoutManager.scrollToPositionWithOffset(scrollToPosition, 0);
                picker.invalidate();

                return Unit.INSTANCE;
            case 7:
                ExposureHolder holder = (ExposureHolder) first;
                AutoExposureListener listener = (AutoExposureListener) second;
                Throwable error3 = (Throwable) obj;


                // The listener is removed from the holder whether or not a throwable was
                // delivered.
                holder.listeners.removeListener(listener);

                return Unit.INSTANCE;
            case 8:
                LayoutEvent event2 = (LayoutEvent) first;
                DispatchRunnable runnable = (DispatchRunnable) second;
                Throwable error4 = (Throwable) obj;


                // The runnable is removed from the view's callbacks whether or not a throwable was
                // delivered.
                event2.view.removeCallbacks(runnable);

                return Unit.INSTANCE;
            case 9:
                MaterialButton button = (MaterialButton) ((TaskHolder) first).extra;
                UsernameFragment fragment = (UsernameFragment) second;
                UsernameUiState result = (UsernameUiState) obj;

                // The button text is replaced only when the result's state is not enabled; in both
                // cases the button gets a new click listener and is enabled.
                if (result.state.enabled) {

                } else {
                    button.setText(fragment.getString(R.string.username_skip));
                }
                ActionClickListener click = new ActionClickListener(fragment, (byte) 2);
                button.setOnClickListener(click);
                button.setEnabled(true);

                return Unit.INSTANCE;
            case 10:
                List deferreds = (List) first;
                PendingRegistry registry = (PendingRegistry) second;
                Throwable error5 = (Throwable) obj;

                // Every deferred in the batch is settled the same way, all with the error or all
                // with Unit.
                if (error5 != null) {
                    Iterator iterator2 = deferreds.iterator();
                    while (iterator2.hasNext()) {
                        SparseTable deferred3 = (SparseTable) iterator2.next();
                        deferred3.setException(error5);
                    }
                } else {
                    Iterator iterator3 = deferreds.iterator();
                    while (iterator3.hasNext()) {
                        SparseTable deferred4 = (SparseTable) iterator3.next();
                        deferred4.set(Unit.INSTANCE);
                    }
                }
                Object obj2 = registry.lock;
                // The whole batch leaves the registry's pending collection while holding its lock,
                // after every deferred is settled.
                synchronized (obj2) {
                    PendingRegistry pendingRegistry = registry;
                    pendingRegistry.pending.removeAll(deferreds);
                    return Unit.INSTANCE;
                }
            case 11:
                HashMap linkPairs = (HashMap) first;
                CameraDeviceInfo cameraInfo = (CameraDeviceInfo) second;
                UseCaseHandle useCase = (UseCaseHandle) obj;

                Object built = null;
                // The use case must have an entry in the map; its two values are passed to build,
                // and a missing entry calls throwIllegalArgument instead.
                ContactBinding useCaseEntry = (ContactBinding) linkPairs.get(useCase);
                if (useCaseEntry != null) {
                    built = useCase.build(cameraInfo, useCaseEntry.first, useCaseEntry.second);
                } else {
                    ArgumentChecks.throwIllegalArgument("Required value was null.");
                }
                return built;
            case 12:
                StatusFragment step = (StatusFragment) second;
                String sourceId = (String) first;
                RawImage image = (RawImage) obj;

                ServiceBinder view = step.binding;
                ImageView imageView = (ImageView) view.image;
                // setPixels uses the width as the row stride, so pixels must hold at least width
                // times height values row by row; a 4 by 3 image needs 12.
                Bitmap b = Bitmap.createBitmap(image.width, image.height, Bitmap.Config.ARGB_8888);
                b.setPixels(image.pixels, 0, image.width, 0, 0, image.width, image.height);
                // After the image is set, the title shows the source id, content and status become
                // visible and the placeholder is set to 4, View.INVISIBLE.
                imageView.setImageBitmap(b);


                ((TextView) step.binding.title).setText(sourceId);
                ((ConstraintLayout) step.binding.content).setVisibility(0);
                ((ConstraintLayout) step.binding.placeholder).setVisibility(4);
                ((TextView) step.binding.status).setVisibility(0);

                return Unit.INSTANCE;
            case 13:
                LayoutState state3 = (LayoutState) first;
                Fragment loadedFragment = (TVShareFragment) second;
                FilterResult result2 = (FilterResult) obj;

                ImageView imageView2 = (ImageView) state3.image;
                TextView line1View = (TextView) state3.text;

                // Both views are optional: a null image view skips the circular avatar built with
                // the fragment's context, and a null text view skips the label.
                if (imageView2 != null) {
                    AvatarBuilder avatarBuilder = new AvatarBuilder();
                    avatarBuilder.setSource(result2);
                    avatarBuilder.circular = true;
                    Drawable drawable = avatarBuilder.build(loadedFragment.requireContext());
                    imageView2.setImageDrawable(drawable);
                }

                if (imageView2 != null) {
                    imageView2.setVisibility(View.VISIBLE);
                }

                if (line1View != null) {
                    CharSequence line1Text = result2.getTitle();
                    line1View.setText(line1Text);
                    line1View.setVisibility(View.VISIBLE);
                }


                return Unit.INSTANCE;
            default:
                ResultRegistry registry2 = (ResultRegistry) first;
                ResultSource result3 = (ResultSource)second;
                Throwable exception = (Throwable)obj;
                Object lock = registry2.lock;
                // Removes the result source from the registry's pending collection under the
                // registry lock, whether or not a throwable was delivered.
                synchronized(lock) {
                    registry2.pending.remove(result3);
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Throws the given throwable through an unchecked generic cast, so checked exceptions pass
     * without being declared; it never returns, and the RuntimeException return type only lets
     * callers write throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
