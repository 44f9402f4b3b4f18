/*
 * Bundles nine unrelated callbacks into one class: a kind byte picks the handler, and up to three
 * captured objects supply its context. The constructors set kind and the captured objects. apply
 * casts those objects back to the types that case needs and consumes the input. The handlers build
 * a file task chain, turn biometric key bytes into a stored key or a password prompt, pass
 * participant lists to a still-current subscription, export a collaborative document, seek audio
 * playback, settle a pending result, keep a capped value index, bind a service, and show or hide
 * participant avatars.
 */
package unnamed;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import cx.ring.client.CollabEditorActivity;
import cx.ring.views.ParticipantsContainerView;

import ezvcard.util.org.apache.commons.codec.binary.Base64;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;

public final class CallbackDispatcher2 implements ContactLoader {
    /**
     * Kinds 0 to 7 have their own case; any other value falls through to the participant-avatar
     * default branch.
     */
    public final byte kind;
    /**
     * The three captured objects have no fixed type; each case casts them to its own types, so a
     * kind paired with the wrong objects fails with ClassCastException inside apply.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    @Override
    public final Object apply(Object input) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object first = this.first;
        Object third = this.third;
        // Most cases return Unit. Case 6 returns null and case 7 returns its own input.
        Object second = this.second;
        // kind selects which callback this instance stands for
        switch (kind) {
            // The input is ignored. The waveform loader (WaveformLoader mode 0: the cache folder,
            // the key, the audio file) is wrapped, scheduled on MessageReadData.io, paired with a
            // Message built from the key, and the resulting chain is returned inside a new
            // CreationTimePolicy.
            case 0:
                File sourceFile = (File) first;
                String fileName = (String) second;
                File targetFile = (File) third;
                WaveformLoader readRunnable = new WaveformLoader(sourceFile, fileName, targetFile);
                PerformanceMedia performanceMedia = new PerformanceMedia(readRunnable, (byte) 5);
                PriorityRunner subscribeOn = performanceMedia.subscribeOn(MessageReadData.io);
                Message message = new Message(fileName, (byte) 0);
                FinalizedChainContainer finalizedChainContainer = new FinalizedChainContainer(subscribeOn, message, (byte) 2);
                return new CreationTimePolicy(finalizedChainContainer);
            case 1:
                BinaryOperation binaryOperation = (BinaryOperation) first;
                Fragment fragment = (Fragment) third;
                DeviceAccount deviceAccount = (DeviceAccount) second;
                // Non-null bytes are Base64-encoded and handed to binaryOperation under "key".
                // Null bytes mean no key was obtained, so a password dialog for the account is
                // shown instead.
                byte[] bytes = (byte[]) input;
                if (bytes != null) {
                    String encode = Base64.encodeBase64String(bytes);
                    binaryOperation.combine("key", encode);
                } else {
                    PasswordDialogFragment passwordDialogFragment = new PasswordDialogFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString(AccountFragment.ACCOUNT_ID_KEY, deviceAccount.accountId);
                    passwordDialogFragment.setArguments(bundle);
                    // The dialog's authPresenter wraps the same binaryOperation, so the password
                    // path reports back to the same operation as the byte path.
                    passwordDialogFragment.authPresenter = new TabSelectedListener(binaryOperation, (byte) 5);
                    // The dialog is shown through the fragment's parent manager with a fixed tag.
                    passwordDialogFragment.show(fragment.getParentFragmentManager(), "BiometricHelper.dialog.password");
                }
                return unit;
            case 2:
                Registry registry = (Registry) first;
                String key = (String) second;
                Subscription subscription = (Subscription) third;
                List list = (List) input;
                // Dereferences the input so that a null list fails here with NullPointerException.
                list.getClass();
                // Identity check: the list is delivered only if this exact subscription is still
                // the one registered under key. A result that arrives after the entry was replaced
                // or removed is dropped.
                if (registry.entries.get(key) == subscription) {
                    if (!list.isEmpty()) {
                        Iterator iterator = list.iterator();
                        while (true) {
                            if (iterator.hasNext()) {
                                Participant participant = (Participant) iterator.next();
                                if (participant.info.details.active && participant.visible) {
                                    break;
                                }
                            } else {
                                break;
                            }
                        }
                    }
                    // The listener always gets the whole list as it arrived.
                    subscription.listener.apply(list);
                }
                return unit;
            case 3:
                ExportFormat exportFormat = (ExportFormat) third;
                List exports = (List) second;
                ListResponse listResponse = (ListResponse) input;
                String tag = CollabEditorActivity.TAG;
                // An empty fileNames list means nothing needs to be fetched, so the export is
                // shared straight away with the response title and format.
                if (!listResponse.fileNames.isEmpty()) {
                    CollabEditorActivity collabEditorActivity = (CollabEditorActivity) first;
                    CompositeDisposable compositeDisposable = collabEditorActivity.disposables;
                    List<String> fileNames = listResponse.fileNames;
                    // The initial capacity comes from collectionSizeOrDefault; for a List this is
                    // its size.
                    ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(fileNames, 10));
                    for (String exportName : fileNames) {
                        CollaborationService collaborationService = collabEditorActivity.getCollaborationService();
                        ConversationPath documentPath = collabEditorActivity.path;
                        // path and documentId must both be set before any export runs. If either
                        // is missing, the uninitialized-property exception is thrown on the first
                        // name, before anything is subscribed.
                        if (documentPath != null) {
                            String uri = documentPath.accountId;
                            ContactAccount account = documentPath.getConversationUri();
                            String documentId = collabEditorActivity.documentId;
                            if (documentId != null) {
                                // Builds one AttachmentRequest per export name, runs it on the
                                // collaboration service's scheduler, and maps its result through a
                                // ValueKind built with that name.
                                arrayList.add(new PerformanceMedia(new AttachmentRequest(uri, account, documentId, exportName, (byte) 0), (byte) 5).subscribeOn(collaborationService.scheduler).map(new ValueKind(exportName, (byte) 4)));
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("documentId");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("path");
                            throw null;
                        }
                    }
                    // Combines all per-file tasks with the identity function and observes the
                    // result on the main thread. Success goes to TaggedWorker with the response,
                    // activity, format and exports list, and errors go to CollabActionHandler. The
                    // subscription is added to the activity's disposables.
                    compositeDisposable.add(new FinalizedChainContainer(arrayList, SharedFunctions.identity, (byte) 6).observeOn(UiSchedulers.mainThread()).subscribe(new TaggedWorker(listResponse, collabEditorActivity, exportFormat, exports, (byte) 10), new CollabActionHandler(collabEditorActivity, (byte) 2)));
                } else {
                    ((CollabEditorActivity) first).shareExport(listResponse.title, exportFormat);
                }
                return unit;
            case 4:
                PlaybackState playbackState = (PlaybackState) first;
                MediaPlayer mediaPlayer = (MediaPlayer) third;
                MessageViewHolder messageViewHolder = (MessageViewHolder) second;
                // The input is a fraction of the track. For example, 0.25 with duration 200000
                // seeks to 50000.
                float floatValue = ((Float) input).floatValue();
                int duration = playbackState.duration;
                // With a duration of zero or less, the seek and the progress update are both
                // skipped.
                if (duration > 0) {
                    int position = (int) (floatValue * duration);
                    mediaPlayer.seekTo(position);
                    PlaybackHelper.updateProgress(messageViewHolder, mediaPlayer, playbackState.duration, position);
                }
                return unit;
            case 5:
                SessionCloser sessionCloser = (SessionCloser) first;
                SparseTable sparseTable = (SparseTable) third;
                ValueSink valueSink = (ValueSink) second;
                // A null throwable means success. The session is handed to valueSink first and
                // sparseTable is completed after, so consumers of the completion see the session
                // already delivered.
                Throwable error = (Throwable) input;
                if (error != null) {
                    // A CancellationException cancels sparseTable; any other error fails it.
                    if (!(error instanceof CancellationException)) {
                        sparseTable.setException(error);
                    } else {
                        sparseTable.cancel(false);
                    }
                } else {
                    valueSink.accept(sessionCloser.getSession());
                    sparseTable.complete(unit);
                }
                return unit;
            case 6:
                String newValue = (String) second;
                ResultKey itemKey = (ResultKey) third;
                String keyName = (String) first;
                AccountResult accountResult = (AccountResult) input;
                Long zero = 0L;
                // Input equal to the latest recorded value is not counted again. It is only moved
                // under itemKey if it is currently recorded under a different key name.
                if (((String) GeneralUtils.getValueOrDefault(accountResult, KeyIndex.latestKey, "")).equals(newValue)) {
                    ResultKey existingKey = KeyIndex.findKeyFor(accountResult, newValue);
                    if (existingKey != null && !existingKey.name.equals(keyName)) {
                        KeyIndex.removeFrom(accountResult, newValue);
                        Set set = (Set) GeneralUtils.getValueOrDefault(accountResult, itemKey, new HashSet());
                        HashSet hashSet = new HashSet(set);
                        hashSet.add(newValue);
                        accountResult.put(itemKey, hashSet);
                    }
                } else {
                    // If no count is stored, it starts at 0.
                    long count = ((Long) GeneralUtils.getValueOrDefault(accountResult, KeyIndex.countKey, zero)).longValue();
                    // At the limit, the lowest value kept in any set is dropped first
                    if (count + 1 == ((Long) 30L).longValue()) {
                        Long storedCount = (Long) GeneralUtils.getValueOrDefault(accountResult, KeyIndex.countKey, zero);
                        Set smallestSet = new HashSet();
                        String smallestKeyName = "";
                        String smallest = null;
                        for (Map.Entry entry : (Set<Map.Entry>) accountResult.getValues().entrySet()) {
                            Object entryValue = entry.getValue();
                            if (entryValue instanceof Set) {
                                Set valueSet = (Set) entry.getValue();
                                Iterator setIterator = valueSet.iterator();
                                while (setIterator.hasNext()) {
                                    String candidate = (String) setIterator.next();
                                    // compareTo gives lexicographic order, and a strict
                                    // greater-than keeps the first smallest string found when two
                                    // entries hold equal strings.
                                    if (smallest == null || smallest.compareTo(candidate) > 0) {
                                        smallestKeyName = ((ResultKey) entry.getKey()).name;
                                        smallest = candidate;
                                        smallestSet = valueSet;
                                    }
                                }
                            }
                        }
                        HashSet remaining = new HashSet(smallestSet);
                        remaining.remove(smallest);
                        smallestKeyName.getClass();
                        // The reduced set is stored under a new ResultKey built from the winning
                        // entry's name, not under the original key object.
                        accountResult.put(new ResultKey(smallestKeyName), remaining);
                        count = storedCount.longValue() - 1;
                        accountResult.put(KeyIndex.countKey, Long.valueOf(count));
                    }
                    Set current = (Set) GeneralUtils.getValueOrDefault(accountResult, itemKey, new HashSet());
                    HashSet updated = new HashSet(current);
                    updated.add(newValue);
                    accountResult.put(itemKey, updated);
                    // The count written here is the local count plus one; the local count was
                    // already lowered when an eviction ran.
                    accountResult.put(KeyIndex.countKey, Long.valueOf(count + 1));
                    accountResult.put(KeyIndex.latestKey, newValue);
                }
                return null;
            case 7:
                ServiceBinder2 serviceBinder2 = (ServiceBinder2) first;
                EventBinder1 eventBinder1 = (EventBinder1) third;
                Context bindContext = (Context) second;
                Void result = (Void) input;
                // Binds eventBinder1 through serviceBinder2 with a consumer built for bindContext;
                // the Void input is passed back unchanged.
                serviceBinder2.bind(eventBinder1, Consumers.forContext(bindContext));
                return result;
            default:
                ContainerHolder containerHolder = (ContainerHolder) first;
                Participant participantItem = (Participant) third;
                ParticipantsContainerView participantsContainerView = (ParticipantsContainerView) second;
                // True hides the avatar (View.GONE, 8); false shows it (View.VISIBLE, 0).
                boolean hidden = ((Boolean) input).booleanValue();
                int layoutConstant = ParticipantsContainerView.LAYOUT_CONSTANT;
                ImageView imageView = (ImageView) containerHolder.imageView;
                imageView.setVisibility(hidden ? 8 : 0);
                // The drawable is rebuilt each time the avatar is shown: a circular image from the
                // participant's info, using the container view's context.
                if (!hidden) {
                    DrawableBuilder drawableBuilder = new DrawableBuilder();
                    drawableBuilder.setInfo(participantItem.info);
                    drawableBuilder.circular = true;
                    Context context = participantsContainerView.getContext();
                    context.getClass();
                    imageView.setImageDrawable(drawableBuilder.build(context));
                }
                return unit;
        }
    }

    /**
     * The second object is typed String here but stored as Object; note that the argument order is
     * first, third, second.
     */
    public CallbackDispatcher2(byte kind, Object first, Object third, String second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Fixes kind 4. The PlaybackHelper argument is not kept, because case 4 calls PlaybackHelper
     * statically.
     */
    public CallbackDispatcher2(PlaybackState playbackState, MediaPlayer mediaPlayer, PlaybackHelper playbackHelper, MessageViewHolder messageViewHolder) {
        this.kind = (byte) 4;
        this.first = playbackState;
        this.third = mediaPlayer;
        this.second = messageViewHolder;
    }

    /**
     * Generic form with kind last; the arguments follow the same first, third, second order as the
     * String constructor.
     */
    public CallbackDispatcher2(Object first, Object third, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.third = third;
        this.second = second;
    }

    /**
     * Fixes kind 6. The KeyIndex argument is not kept, because case 6 reads KeyIndex's static keys
     * directly.
     */
    public CallbackDispatcher2(KeyIndex keyIndex, String value, String keyName, ResultKey itemKey) {
        this.kind = (byte) 6;
        this.second = value;
        this.first = keyName;
        this.third = itemKey;
    }
}
