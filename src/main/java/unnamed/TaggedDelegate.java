package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.location.Location;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.util.Pair;
import android.util.Size;
import android.view.Surface;
import android.widget.TextView;

import androidx.core.graphics.drawable.IconCompat;
import androidx.preference.Preference;
import androidx.preference.TwoStatePreference;

import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery;

import cx.ring.R;
import cx.ring.client.ConversationActivity;
import cx.ring.client.HomeActivity;
import cx.ring.fragments.CodecPreference;
import cx.ring.service.DRingService;
import cx.ring.service.LocationSharingService;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import net.valdedor.model.interaction.Interaction;

import org.json.JSONException;
import org.json.JSONObject;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;

public final class TaggedDelegate implements Mapper, Consumer2, Consumer3, Consumer, Observer4, Sink, Observer2, ImageReaderSource {
    /**
     * Chooses the role; it is final, so an instance never changes role and every cast in the
     * methods depends on this value.
     */
    public final byte variant;
    /**
     * First role-specific slot; its type depends on `variant` (a context, fragment, presenter,
     * notifier, frame source, queue tail reference or cached file).
     */
    public Object primary;
    /**
     * Second role-specific slot; it may be replaced after construction, for example by
     * getBackend's cache or by toPresentation, which clears it.
     */
    public Object secondary;
    /** Where a capture node's delegate delivers results; cleared when its request is aborted. */
    public Object callback;
    /** The root view when this holds the views of a message row (see VideoPlaybackView). */
    public android.view.View root;

    public TaggedDelegate(byte variant) {
        this.variant = variant;
        switch (variant) {
            case 23:
                // Linked queue: primary holds the producer node, secondary the consumer node.
                AtomicReference producerSlot = new AtomicReference<>();
                this.primary = producerSlot;
                AtomicReference consumerSlot = new AtomicReference<>();
                this.secondary = consumerSlot;
                // A single empty stub node goes into both slots, so a new queue starts with head
                // and tail equal, which is exactly the test isEmpty uses; offer links new nodes
                // after the tail, and poll always reads the node after the head.
                QueueNode node = new QueueNode();
                consumerSlot.lazySet(node);
                QueueNode previous = (QueueNode) producerSlot.getAndSet(node);
                break;
            default:
                // Every other variant passed here gets an empty reference in `primary` and a
                // CountState starting at zero in `secondary`.
                this.primary = new AtomicReference<>();
                this.secondary = new CountState(0);
                break;
        }
    }

    /**
     * Variant 21 wraps the triple in an adapter held in `primary` and gives it a fresh TaggedStore
     * (variant 4) in `secondary`.
     */
    public TaggedDelegate(TaggedTriple triple) {
        this.variant = 21;
        TripleAdapter adapter = new TripleAdapter(triple);
        this.secondary = new TaggedStore((byte) 4);
        this.primary = adapter;
    }

    /**
     * Variant 20 keeps only the context. Any other variant is the plugin builder form: `secondary`
     * starts as an empty list sized for three, and build() later requires it to be non-empty and
     * reads the context's display density.
     */
    public TaggedDelegate(Context context, byte variant) {
        this.variant = variant;
        switch (variant) {
            case 20:
                this.secondary = null;
                this.primary = context;
                break;
            default:
                this.secondary = new ArrayList<>(3);
                TextView.BufferType type = TextView.BufferType.SPANNABLE;
                this.primary = context;
                break;
        }
    }

    /**
     * General form that stores both slots as given; the methods below use it to create variants 9,
     * 14 and 18 with their paired objects.
     */
    public TaggedDelegate(Object primary, Object secondary, byte variant) {
        this.variant = variant;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Frame wrapper (variant 24): `secondary` stays null, so toPresentation attaches empty tags
     * unless a CaptureTag is stored in `secondary` later.
     */
    public TaggedDelegate(ImageReaderSource source) {
        this.variant = 24;
        this.primary = source;
    }

    /**
     * Variant 28 leaves `primary` null on purpose, so getPersistenceFile resolves and caches the
     * file path on its first call.
     */
    public TaggedDelegate(AppHandle dependencies) {
        this.variant = 28;
        this.secondary = dependencies;
    }

    public TaggedDelegate(EventStream subscriptions) {
        this.variant = 7;
        // The getClass call is only a null check: a null stream fails here with a
        // NullPointerException before any field is set.
        subscriptions.getClass();
        this.primary = subscriptions;
        this.secondary = new DisposableBag((byte) 0);
    }

    /**
     * Variant 12 keeps the work source in `secondary` and starts `primary` as an empty LinkedList.
     */
    public TaggedDelegate(WorkSource source) {
        this.variant = 12;
        this.secondary = source;
        this.primary = new LinkedList<>();
    }

    public TaggedDelegate(Locale locale) {
        this.variant = 29;
        this.primary = locale;
        // Caches the locale's abbreviated month names in `secondary` for later lookup by month
        // index.
        this.secondary = DateFormatSymbols.getInstance(locale).getShortMonths();
        Calendar calendar = Calendar.getInstance(locale);
        // Builds two-digit labels across the calendar field's full range; for example, a minimum
        // of 1 and a maximum of 31 give 31 entries, "01" through "31". Subtracting `minimum` keeps
        // the array index zero-based.
        int minimum = calendar.getMinimum(5);
        int maximum = calendar.getMaximum(5);
        String[] dayLabels = new String[(maximum - minimum) + 1];
        for (int i = minimum; i <= maximum; i++) {
            dayLabels[i - minimum] = String.format("%02d", Integer.valueOf(i));
        }
    }

    /**
     * Only variant 16 forwards completion to an Observer4 in `primary`; every other variant
     * assumes `primary` is an Observer2.
     */
    @Override
    public final void onComplete() {
        switch (this.variant) {
            case 16:
                ((Observer4) this.primary).onComplete();
                break;
            default:
                ((Observer2) this.primary).onComplete();
                break;
        }
    }

    /**
     * Consumes one emitted item in one of three roles: a location update for the map (8), a codec
     * list for the media settings screen (18), or a conversation to turn into a message
     * notification (all others).
     */
    @Override
    public final void accept(Object item) {
        switch (this.variant) {
            case 8: {
                // Variant 8 pairs the map fragment in `primary` with a MapState in `secondary`,
                // whose owner supplies the location stream.
                Location location = (Location) item;
                location.getClass();
                LocationMapFragment fragment = (LocationMapFragment) this.primary;
                MapBinding binding = fragment.binding;
                // A null binding means the fragment has no view, so the location is dropped and
                // nothing is drawn.
                if (binding != null) {
                    MapView mapView = binding.map;
                    MapState state = (MapState) this.secondary;
                    mapView.setExpectedCenter(new GeoPoint(location));
                    EventStream locationStream = state.owner.locationStream;
                    // The overlay reads positions through a variant 7 instance wrapping the
                    // owner's location stream. Every accepted location creates and adds another
                    // overlay and repoints `fragment.locationOverlay` to the newest one.
                    TaggedDelegate provider = new TaggedDelegate(locationStream);
                    LocationOverlay overlay = new LocationOverlay(provider, mapView);
                    overlay.enable();
                    fragment.locationOverlay = overlay;
                    mapView.getOverlays().add(fragment.locationOverlay);
                    break;
                }
                break;
            }
            case 18: {
                // Variant 18 receives the codec list produced by the query that apply variant 19
                // sets up; `primary` is the presenter and `secondary` the account that query was
                // for.
                List codecs = (List) item;
                codecs.getClass();
                ArrayList audioCodecs = new ArrayList<>();
                ArrayList videoCodecs = new ArrayList<>();
                // Codecs are split by type; any codec that is neither AUDIO nor VIDEO is dropped
                // from both lists.
                for (Codec codec : (List<Codec>) codecs) {
                    CodecType codecType = codec.type;
                    if (codecType == CodecType.AUDIO) {
                        audioCodecs.add(codec);
                    } else if (codecType == CodecType.VIDEO) {
                        videoCodecs.add(codec);
                    }
                }
                MediaPreferenceFragment view = (MediaPreferenceFragment) ((MediaPreferencePresenter) this.primary).getView();
                // With no attached view the codec list is ignored and no preference is touched.
                if (view != null) {
                    DeviceAccount account = (DeviceAccount) this.secondary;
                    String tag = MediaPreferenceFragment.TAG;
                    Log.w(tag, "accountChanged " + audioCodecs.size() + " " + videoCodecs.size());
                    AccountConfig config = account.config;
                    Log.w(tag, "setPreferenceDetails");
                    Set keys = config.values.keySet();
                    keys.getClass();
                    // Only config keys that have a matching preference on screen are updated; all
                    // other keys are skipped.
                    for (DeviceDetailKey key : (Set<DeviceDetailKey>) keys) {
                        Preference preference = view.findPreference(key.key);
                        if (preference != null) {
                            // Two-state preferences are set on only when the stored value is
                            // exactly "true"; any other value, including a missing one, sets them
                            // off.
                            if (preference instanceof TwoStatePreference) {
                                ((TwoStatePreference) preference).setChecked("true".equals(config.get(key)));
                            } else if (key == DeviceDetailKey.ACCOUNT_DTMF_TYPE) {
                                // The DTMF type is shown as "RTP" when the stored value is
                                // "overrtp" and as "SIP" for any other value; the same label goes
                                // to `n0` and to C.
                                boolean contentEquals = config.get(key).contentEquals("overrtp");
                                String dtmfType = "SIP";
                                preference.setSummary(contentEquals ? "RTP" : "SIP");
                                if (config.get(key).contentEquals("overrtp")) {
                                    dtmfType = "RTP";
                                }
                                preference.setSummary(dtmfType);
                            } else {
                                preference.setSummary(config.get(key));
                            }
                        }
                    }
                    CodecPreference audioPreference = view.audioCodecsPreference;
                    audioPreference.getClass();
                    CodecPreference.CodecAdapter audioAdapter = audioPreference.codecAdapter;
                    audioAdapter.getClass();
                    ArrayList audioItems = audioAdapter.codecs;
                    // The adapter's own list is cleared and refilled rather than replaced, so the
                    // adapter keeps the list object it already holds before being told the data
                    // changed.
                    audioItems.clear();
                    audioItems.addAll(audioCodecs);
                    audioAdapter.notifyDataSetChanged();
                    audioPreference.notifyChanged();
                    // Removing the pending sync before posting it again keeps at most one sync
                    // queued on the handler, however many codec lists arrive in quick
                    // succession.
                    audioPreference.notifyHierarchyChanged();
                    CodecPreference videoPreference = view.videoCodecsPreference;
                    videoPreference.getClass();
                    CodecPreference.CodecAdapter videoAdapter = videoPreference.codecAdapter;
                    videoAdapter.getClass();
                    ArrayList videoItems = videoAdapter.codecs;
                    videoItems.clear();
                    videoItems.addAll(videoCodecs);
                    videoAdapter.notifyDataSetChanged();
                    videoPreference.notifyChanged();
                    videoPreference.notifyHierarchyChanged();
                }
                break;
            }
            default: {
                // Default role: builds and posts a conversation notification. `primary` is the
                // notifier that supplies the context, avatar size, random source and services, and
                // `secondary` is a TreeMap of the conversation's text messages.
                ConversationModel conversation = (ConversationModel) item;
                conversation.getClass();
                NotificationSetupTask notifier = (NotificationSetupTask) this.primary;
                TreeMap messages = (TreeMap) this.secondary;
                int avatarSize = notifier.avatarSize;
                Random random = notifier.random;
                Context context = notifier.context;
                String accountId = conversation.accountId;
                List contacts = new ArrayList<>(conversation.contacts.values());
                ContactAccount conversationUri = conversation.uri;
                ConversationPath path = new ConversationPath(accountId, conversationUri);
                Uri uri = path.toUri();
                String key = path.toKey();
                ContactBinding profile = notifier.getContactInfo(conversation, Collections.emptyList());
                Object title = profile.second;
                int visibilitySetting = notifier.preferences.getSettings().notificationVisibility;
                int visibility;
                // Maps the user's visibility setting to a notification visibility: 1 gives 1, 2
                // gives -1, and 0 or any other value gives 0.
                if (visibilitySetting != 0) {
                    if (visibilitySetting == 1) {
                        visibility = 1;
                    } else if (visibilitySetting != 2) {
                        visibility = 0;
                    } else {
                        visibility = -1;
                    }
                } else {
                    visibility = 0;
                }
                // lastEntry takes the message with the highest key as the newest. With an empty
                // map, the text is null, `when` is 0 and the dismiss intent carries a null message
                // id.
                Map.Entry entry = messages.lastEntry();
                Interaction lastMessage;
                if (entry != null) {
                    lastMessage = (TextInteraction) entry.getValue();
                } else {
                    lastMessage = null;
                }
                Intent intent = new Intent("android.intent.action.VIEW", uri, context, HomeActivity.class)
                    .setFlags(268435456);
                intent.getClass();
                Intent dismissIntent = new Intent("cx.ring.action.CONV_DISMISS", uri, context, DRingService.class);
                String messageId;
                if (lastMessage != null) {
                    messageId = lastMessage.messageId;
                    // A message without a `messageId` falls back to its id string, so the dismiss
                    // extra is non-null whenever a message exists.
                    if (messageId == null) {
                        messageId = lastMessage.getIdString();
                    }
                } else {
                    messageId = null;
                }
                Intent deleteIntent = dismissIntent.putExtra("messageId", messageId);
                deleteIntent.getClass();
                NotificationBuilder builder = new NotificationBuilder(context, "messages");
                builder.category = "msg";
                builder.priority = 1;
                builder.setDefaults(-1);
                builder.visibility = visibility;
                Notification notification = builder.notification;
                notification.icon = R.drawable.ic_notification;
                CharSequence conversationTitle = (CharSequence) title;
                builder.contentTitle = NotificationBuilder.limitLength(conversationTitle);
                builder.contentText = NotificationBuilder.limitLength(lastMessage != null ? lastMessage.getBody() : null);
                builder.locus = new androidx.core.content.LocusIdCompat(key);
                notification.when = lastMessage != null ? lastMessage.getTimestamp() : 0L;
                // Fresh random request codes keep the content and delete PendingIntents from
                // matching earlier ones built from equal intents, because the system treats
                // intents with the same request code as the same PendingIntent.
                int requestCode = random.nextInt();
                String intentsTag = PendingIntents.TAG;
                builder.contentIntent = PendingIntent.getActivity(context, requestCode, intent, 67108864);
                notification.deleteIntent = PendingIntent.getService(context, random.nextInt(), deleteIntent, 67108864);
                builder.setFlag(16, true);
                Resources resources = context.getResources();
                ThreadLocal typedValues = ResourceHelper.TEMP_VALUE;
                builder.color = resources.getColor(R.color.notification_color, null);
                // getTitleAndIcon returns both parts at once: `second` is the title used above and
                // `first` is the large icon bitmap.
                builder.setLargeIcon((Bitmap) profile.first);
                Intent bubbleIntent = new Intent("android.intent.action.VIEW", uri, context, ConversationActivity.class);
                bubbleIntent.putExtra("bubble", true);
                PendingIntent bubblePendingIntent = PendingIntent.getActivity(context, 0, bubbleIntent,
                    Build.VERSION.SDK_INT >= 31 ? 167772160 : 134217728);
                AvatarBuilder avatarBuilder = new AvatarBuilder();
                avatarBuilder.withConversation(conversation);
                avatarBuilder.presenceEnabled = false;
                avatarBuilder.checkable = false;
                AvatarDrawable avatar = avatarBuilder.build(context);
                String bitmapTag = BitmapUtils.TAG;
                // The conversation avatar is drawn without presence or check marks, at
                // `avatarSize` with `avatarSize / 5` as the third argument; a size of 100 passes
                // 20.
                Bitmap bitmap = BitmapUtils.toBitmap(avatar, avatarSize, avatarSize / 5);
                IconCompat bubbleIcon = IconCompat.createWithAdaptiveBitmap(bitmap);
                // The whole messaging style, the actions and the posting run only when the bubble
                // intent exists; otherwise the call ends in throwNullPointer.
                if (bubblePendingIntent != null) {
                    BubbleData bubble = new BubbleData();
                    bubble.intent = bubblePendingIntent;
                    bubble.icon = bubbleIcon;
                    bubble.desiredHeight = 600;
                    builder.bubbleData = bubble;
                    builder.shortcutId = key;
                    DeviceAccount account = notifier.accountService.getAccount(accountId);
                    EmptyResults accountProfile;
                    // With no account for the conversation's id, the user entry gets neither a
                    // profile name nor an icon.
                    if (account == null) {
                        accountProfile = null;
                    } else {
                        // Uses the first profile the loader yields for the account as the source
                        // of the user's display name.
                        accountProfile = account.profile.blockingFirst();
                    }
                    String userName;
                    // The user entry is labelled "You" when there is no profile or its display
                    // name is empty.
                    if (accountProfile == null || TextUtils.isEmpty(userName = accountProfile.name)) {
                        userName = "You";
                    }
                    IconCompat userIcon;
                    if (account != null) {
                        int[] avatarStates = AvatarDrawable.STATES;
                        // The account avatar is turned into an IconCompat by a variant 2
                        // IconMapper at the notification avatar size, and a null result fails at
                        // the getClass check.
                        Object loadedIcon = AvatarFactory.load(context, account).firstItem().map(new NumberConverter(avatarSize, (byte) 2)).await();
                        loadedIcon.getClass();
                        userIcon = (IconCompat) loadedIcon;
                    } else {
                        userIcon = null;
                    }
                    ChatPerson user = new ChatPerson();
                    user.name = userName;
                    user.icon = userIcon;
                    user.uri = null;
                    user.key = accountId;
                    user.isBot = false;
                    user.isImportant = false;
                    ChatStyle style = new ChatStyle(user);
                    // A conversation counts as a group only when its uri is a group and it has
                    // more than two contacts; a two-member group is shown as a one-to-one chat.
                    style.groupConversation = conversation.isGroup() && contacts.size() > 2;
                    style.conversationTitle = conversationTitle;
                    HashMap persons = new HashMap<>();
                    // Each contact other than the user becomes a person on the notification, keyed
                    // by account id and raw uri, and is indexed by raw uri so messages can find
                    // their sender below.
                    for (FilterState state : (List<FilterState>) contacts) {
                        FilterResult contactModel = new FilterResult(state, null, state.username, null);
                        FilterState member = contactModel.contact;
                        if (!member.isUser) {
                            String personKey = Strings.concat(accountId, ",", member.uri.getRawString());
                            String displayName = contactModel.getTitle();
                            IconCompat contactIcon = notifier.getContactIcon(contactModel);
                            ChatPerson person = new ChatPerson();
                            person.name = displayName;
                            person.icon = contactIcon;
                            person.uri = null;
                            person.key = personKey;
                            person.isBot = false;
                            person.isImportant = false;
                            builder.people.add(person);
                            persons.put(contactModel.contact.uri.getRawString(), person);
                        }
                    }
                    // Messages are added in the map's key order. Messages written by the user get
                    // a null sender, and authors missing from `persons` also end up with a null
                    // sender.
                    for (Object message : messages.values()) {
                        message.getClass();
                        Interaction interaction = (TextInteraction) message;
                        FilterState author = interaction.contact;
                        author.getClass();
                        ChatPerson sender = author.isUser ? null : (ChatPerson) persons.get(author.uri.getRawString());
                        String body = interaction.getBody();
                        long timestamp = interaction.getTimestamp();
                        // With 30 messages in the map, each addition past 25 drops index 0, so the
                        // first five are removed one at a time and the last 25 remain in their
                        // original order.
                        ChatMessage chatMessage = new ChatMessage(body, timestamp, sender);
                        ArrayList styleMessages = style.messages;
                        styleMessages.add(chatMessage);
                        // Keep only the most recent 25 messages in the notification.
                        if (styleMessages.size() > 25) {
                            styleMessages.remove(0);
                        }
                    }
                    builder.setStyle(style);
                    // The same id is used to post the notification and as the key in
                    // `messageNotifications`, and it seeds the request codes: for an id of 500,
                    // the reply intent uses 501 and the read intent uses 502.
                    int notificationId = NotificationSetupTask.notificationIdFor(conversationUri, accountId);
                    int readRequestCode = notificationId + 2;
                    CharSequence replyLabel = context.getText(R.string.notif_reply);
                    replyLabel.getClass();
                    // The reply input has an empty allowed-types set and empty extras; only its
                    // label comes from resources.
                    HashSet allowedTypes = new HashSet<>();
                    Bundle inputExtras = new Bundle();
                    ReplyInput replyInput = new ReplyInput(replyLabel, inputExtras, allowedTypes);
                    Intent replyIntent = new Intent("cx.ring.action.CONV_REPLY", uri, context, DRingService.class);
                    String replyIntentsTag = PendingIntents.TAG;
                    PendingIntent replyPendingIntent = PendingIntent.getService(context, notificationId + 1, replyIntent,
                        Build.VERSION.SDK_INT >= 31 ? 167772160 : 134217728);
                    PendingIntent readPendingIntent = PendingIntent.getService(context, readRequestCode,
                        new Intent("cx.ring.action.CONV_READ", uri, context, DRingService.class), 67108864);
                    ArrayList pages = new ArrayList<>();
                    // Every wearable field starts empty or at its default, with an empty page
                    // list, before extend copies the extender into the builder.
                    WearExtender extender = new WearExtender();
                    extender.displayIntent = null;
                    extender.background = null;
                    extender.contentIcon = 0;
                    extender.dismissalId = null;
                    extender.bridgeTag = null;
                    extender.extras = null;
                    extender.pages = pages;
                    extender.gravity = -1000;
                    extender.customContent = null;
                    extender.wearActions = null;
                    extender.extend(builder);
                    // The reply action shows no UI of its own and carries the single remote input,
                    // and its wearable options are stored under "android.wearable.EXTENSIONS".
                    ActionBuilder replyAction = new ActionBuilder(R.drawable.ic_reply_24, replyLabel, replyPendingIntent);
                    replyAction.semanticAction = 1;
                    replyAction.showsUserInterface = false;
                    (replyAction.remoteInputs = new ArrayList<>()).add(replyInput);
                    Bundle wearableOptions = new Bundle();
                    wearableOptions.putInt("flags", 5);
                    replyAction.extras.putBundle("android.wearable.EXTENSIONS", wearableOptions);
                    androidx.core.app.NotificationCompat.Action reply = replyAction.build();
                    ArrayList actions = builder.actions;
                    actions.add(reply);
                    String readLabel = context.getString(R.string.notif_mark_as_read);
                    // The read action has no icon (0) and marks the conversation through the read
                    // intent built above.
                    ActionBuilder readAction = new ActionBuilder(0, readLabel, readPendingIntent);
                    readAction.semanticAction = 2;
                    readAction.showsUserInterface = false;
                    actions.add(readAction.build());
                    // The notification is posted first and then remembered by id, so the notifier
                    // can find the builder again for later updates.
                    new NotificationPoster(context).notify(notificationId, builder);
                    notifier.messageNotifications.put(notificationId, builder);
                } else {
                    Preconditions2.throwNullPointer("Bubble requires non-null pending intent");
                    break;
                }
                break;
            }
        }
    }

    @Override
    public final Object apply(Object input) {
        byte tag = this.variant;
        Session session = null;
        switch (tag) {
            case 0: {
                List pending = (List) input;
                pending.getClass();
                Log.w(ConversationsFragment.TAG, "setBadge getPendingSubject " + pending.size());
                // No pending requests produces a pair whose two halves are both the shared
                // EmptyItems value, without observing any contact.
                if (pending.isEmpty()) {
                    EmptyItems empty;
                    return ImageLoader.just(new Pair(empty = EmptyItems.INSTANCE, empty));
                }
                ConversationManager facade = ((ConversationsFragment) this.primary).getConversationFacade();
                DeviceAccount account = (DeviceAccount) this.secondary;
                // Only the first three pending entries are observed as contacts. Their
                // observations are zipped into one result, which ListMapper (variant 2) combines
                // with the complete pending list.
                Iterable firstContacts = ListUtils.take(pending, 3);
                ArrayList contactViews = new ArrayList<>(CollectionUtils.sizeOrDefault(firstContacts, 10));
                for (FilterState contact : (Iterable<FilterState>) firstContacts) {
                    contactViews.add(facade.observeContact(account, contact, false));
                }
                SingleResult zipped = SingleResult.zip(contactViews, ResultCombiner.INSTANCE);
                return zipped.map(new ListMapper(pending, (byte) 2));
            }
            case 9: {
                Map locations = (Map) input;
                locations.getClass();
                // Variant 9 is created by apply variant 10: `primary` is the map fragment and
                // `secondary` the contact being tracked; the input maps contact ids to their
                // locations.
                LocationMapFragment fragment = (LocationMapFragment) this.primary;
                ContactService contactService = fragment.contactService;
                if (contactService == null) {
                    // throwUninitialized ends the call when the lateinit field is unset, so the
                    // lines below always see both fields set.
                    Checks2.throwUninitialized("contactService");
                    throw null;
                }
                ConversationPath path = fragment.mPath;
                if (path == null) {
                    Checks2.throwUninitialized("mPath");
                    throw null;
                }
                String accountId = path.accountId;
                Set contactIds = locations.keySet();
                String serviceTag = ContactService.TAG;
                // Loads every contact whose id appears as a location key, in the fragment's
                // account, and maps the loaded contacts together with the location map, the
                // tracked contact and the fragment.
                return contactService.loadContacts(accountId, contactIds).map(new TaggedTriple(locations, (FilterState) this.secondary, fragment, (byte) 28));
            }
            case 10: {
                DeviceAccount account = (DeviceAccount) input;
                account.getClass();
                // `primary` holds the conversation uri and `secondary` the map fragment; the
                // getClass call fails when the account has no contact for that uri.
                FilterState contact = account.getContact((ContactAccount) this.primary);
                contact.getClass();
                SubjectObservable updates = account.contactUpdates;
                TaggedDelegate mapper = new TaggedDelegate((LocationMapFragment) this.secondary, contact, (byte) 9);
                // Produces a stream over the account's contact updates in which each value goes
                // through a variant 9 instance, that is the case above.
                return new MappedStream(updates, mapper, (byte) 1);
            }
            case 11: {
                ((Long) input).getClass();
                Object endTime = ((LocationSharingService) this.primary).sharingEndTimes.get((ConversationPath) this.secondary);
                endTime.getClass();
                return ((Date) endTime).getTime() - SystemClock.elapsedRealtime();
            }
            case 19: {
                DeviceAccount account = (DeviceAccount) input;
                account.getClass();
                MediaPreferencePresenter presenter = (MediaPreferencePresenter) this.primary;
                // The presenter keeps the account before the query starts, so later calls can read
                // it.
                presenter.account = account;
                AccountService accountService = presenter.accountService;
                String accountId = (String) this.secondary;
                accountService.getClass();
                DaemonQueryTask query = new DaemonQueryTask(accountId, (byte) 1);
                // Watches account data for the id in `secondary` and delivers it on the UI
                // scheduler. The variant 18 consumer receives the presenter and this account, and
                // accept variant 18 applies the codec lists to the screen.
                SubjectObservable stream = new QuerySource(query, (byte) 5).observeOn(presenter.uiScheduler);
                TaggedDelegate consumer = new TaggedDelegate(presenter, account, (byte) 18);
                return new MappedQuery(stream, consumer, (byte) 2);
            }
            default: {
                // Default role: `primary` is a session listener and `secondary` the conversation
                // notifier; anything other than an ActiveSession is treated as having no session.
                Object state = input;
                Runnable listener = (Runnable) this.primary;
                state.getClass();
                ActiveSession active;
                if (state instanceof ActiveSession) {
                    active = (ActiveSession) state;
                } else {
                    active = null;
                }
                if (active != null) {
                    session = active.session;
                }
                CompletableTask task;
                // Without a session the result is a task that just runs a variant 1 action on the
                // listener. With a session, its event stream is flat-mapped through the notifier
                // (variant 21), and the listener's variant 11 runnable is run as a finally step.
                if (session == null) {
                    TaggedAction action = new TaggedAction(listener, (byte) 1);
                    task = new ErrorObservable(action, (byte) 1);
                } else {
                    EventStream events = session.events;
                    events.getClass();
                    CompletableTask streamTask = new StreamAdapter(events, (byte) 6).flatMapTask((ConversationNotifier) this.secondary);
                    TaskAdapter adapter = new TaskAdapter(streamTask);
                    TaggedRunnable onEnd = new TaggedRunnable(listener, (byte) 11);
                    FinallyTask finallyTask = new FinallyTask(adapter, onEnd, (byte) 2);
                    task = new SafeTask(finallyTask);
                }
                return task;
            }
        }
    }

    /**
     * Forwards the item: variant 15 to the Observer4 in `secondary`, variant 16 to the Observer4
     * in `primary`, and every other variant to a Consumer in `primary`.
     */
    @Override
    public final void onNext(Object item) {
        switch (this.variant) {
            case 15:
                ((Observer4) this.secondary).onNext(item);
                break;
            case 16:
                ((Observer4) this.primary).onNext(item);
                break;
            default:
                ((Observer) this.primary).onNext(item);
                break;
        }
    }

    /**
     * Stores the subscription handle in a role-specific slot: variant 15 uses Handles.setOnce on
     * `primary`, variants 16 and 17 use Handles.replace on `secondary`, and others use
     * Handles.setOnce on a HandleSlot in `secondary`.
     */
    @Override
    public final void onSubscribe(Disposable2 handle) {
        switch (this.variant) {
            case 15:
                DisposableHelper.setOnce((AtomicReference) this.primary, handle);
                break;
            case 16:
                DisposableHelper.replace((AtomicReference) this.secondary, handle);
                break;
            case 17:
                DisposableHelper.replace((AtomicReference) this.secondary, handle);
                break;
            default:
                DisposableHelper.setOnce((AtomicReference) this.secondary, handle);
                break;
        }
    }

    /**
     * Polls repeatedly; the loop stops as soon as poll returns null or the queue reports empty
     * after a successful poll.
     */
    @Override
    public final void clear() {
        while (poll() != null && !isEmpty()) {
        }
    }

    /**
     * The frame wrapper methods (variant 24) forward directly to the ImageReaderSource in `primary`;
     * only the frame getters add the presentation step.
     */
    @Override
    public final void close() {
        ((ImageReaderSource) this.primary).close();
    }

    @Override
    public final int getWidth() {
        return ((ImageReaderSource) this.primary).getWidth();
    }

    @Override
    public final int getHeight() {
        return ((ImageReaderSource) this.primary).getHeight();
    }

    @Override
    public final void submit(Object item) {
        ((Observer2) this.primary).submit(item);
    }

    @Override
    public final Closeable2 acquireNextImage() {
        // Every frame handed out passes through toPresentation, which wraps it with its size and
        // capture info and returns null for a null frame.
        return toPresentation(((ImageReaderSource) this.primary).acquireNextImage());
    }

    @Override
    public final Surface getSurface() {
        return ((ImageReaderSource) this.primary).getSurface();
    }

    @Override
    public final int getImageFormat() {
        return ((ImageReaderSource) this.primary).getImageFormat();
    }

    @Override
    public final void release() {
        ((ImageReaderSource) this.primary).release();
    }

    /**
     * The queue is empty when head and tail refer to the same node, which at the start is the stub
     * from the constructor.
     */
    @Override
    public final boolean isEmpty() {
        return ((QueueNode) ((AtomicReference) this.secondary).get()) == ((QueueNode) ((AtomicReference) this.primary).get());
    }

    @Override
    public final void addListener(MessageSink listener, Executor executor) {
        ((ImageReaderSource) this.primary).addListener(new TaggedListener(this, listener, (byte) 23), executor);
    }

    @Override
    public final int getMaxImages() {
        return ((ImageReaderSource) this.primary).getMaxImages();
    }

    @Override
    public final Closeable2 acquireLatestImage() {
        return toPresentation(((ImageReaderSource) this.primary).acquireLatestImage());
    }

    /**
     * Turns the collected plugin list into the rendering setup: it registers the plugins, converts
     * the spacing values to pixels, lets each plugin contribute visitors and spans, fills unset
     * config defaults, and returns the registry, renderer and plugin list together.
     */
    public final MarkdownSetup build() {
        ArrayList plugins = (ArrayList) this.secondary;
        // An empty plugin list ends in throwIllegalState, so build needs at least one plugin.
        if (!plugins.isEmpty()) {
            TokenProvider pluginRegistry = new TokenProvider(plugins);
            int size = plugins.size();
            int index = 0;
            int pluginIndex = 0;
            // Every plugin is added to the registry first; the configuration pass below then
            // iterates the registry's own `plugins` list rather than the input list.
            while (pluginIndex < size) {
                Object plugin = plugins.get(pluginIndex);
                pluginIndex++;
                pluginRegistry.register((BasePlugin) plugin);
            }
            ArrayList orderedPlugins = pluginRegistry.orderedPlugins;
            Registry baseRegistry = new Registry((byte) 10);
            // Sizes are converted from display units to pixels with rounding by adding 0.5 before
            // truncating. At a density of 2.0, this gives a block quote width of 16, a block
            // margin of 48, a bullet width and gap of 8, and a divider and code border of 2.
            float density = ((Context) this.primary).getResources().getDisplayMetrics().density;
            Spacing spacing = new Spacing();
            spacing.blockQuoteWidth = (int) ((8.0f * density) + 0.5f);
            spacing.blockMargin = (int) ((24.0f * density) + 0.5f);
            int smallSize = (int) ((4.0f * density) + 0.5f);
            spacing.bulletWidth = smallSize;
            spacing.dividerHeight = (int) ((1.0f * density) + 0.5f);
            spacing.codeBorderWidth = spacing.dividerHeight;
            spacing.bulletGap = smallSize;
            ConfigBuilder configBuilder = new ConfigBuilder();
            ConfigCollector visitorCollector = new ConfigCollector((byte) 4);
            SpanRegistry spanCollector = new SpanRegistry();
            int pluginCount = orderedPlugins.size();
            // Each plugin receives the same two collectors, so later plugins add to what earlier
            // ones registered.
            while (index < pluginCount) {
                int next = index + 1;
                Object entry = orderedPlugins.get(index);
                entry.getClass();
                BasePlugin plugin = (BasePlugin) entry;
                plugin.configureVisitors(visitorCollector);
                plugin.configureSpans(spanCollector);
                index = next;
            }
            // The config gets its own spacing copy, so the working instance above is not shared
            // with the built config.
            Spacing spacingCopy = new Spacing();
            spacingCopy.blockMargin = spacing.blockMargin;
            spacingCopy.bulletWidth = spacing.bulletWidth;
            spacingCopy.codeBorderWidth = spacing.codeBorderWidth;
            spacingCopy.blockQuoteWidth = spacing.blockQuoteWidth;
            spacingCopy.dividerHeight = spacing.dividerHeight;
            spacingCopy.bulletGap = spacing.bulletGap;
            Map map = Collections.unmodifiableMap(spanCollector.factories);
            SpanFactories spanFactories = new SpanFactories(map);
            configBuilder.spacing = spacingCopy;
            configBuilder.spanFactories = spanFactories;
            // Each default is filled only when the field is still null, so a value already set on
            // the config builder is kept.
            if (((DefaultHighlighter) configBuilder.syntaxHighlight) == null) {
                configBuilder.syntaxHighlight = new DefaultHighlighter((byte) 24);
            }
            if (((DefaultLinkResolver) configBuilder.linkResolver) == null) {
                configBuilder.linkResolver = new DefaultLinkResolver((byte) 9);
            }
            if (((DefaultProcessor) configBuilder.urlProcessor) == null) {
                configBuilder.urlProcessor = new DefaultProcessor((byte) 13);
            }
            if (((DefaultProcessor) configBuilder.imageSizeResolver) == null) {
                configBuilder.imageSizeResolver = new DefaultProcessor((byte) 5);
            }
            if (((DefaultProcessor) configBuilder.imageDestinationProcessor) == null) {
                configBuilder.imageDestinationProcessor = new DefaultProcessor((byte) 6);
            }
            MarkdownConfig config = new MarkdownConfig(configBuilder);
            // The renderer is a variant 14 instance pairing the visitor collector with the
            // finished config.
            TaggedDelegate renderer = new TaggedDelegate(visitorCollector, config, (byte) 14);
            TextView.BufferType bufferType = TextView.BufferType.SPANNABLE;
            Registry registryCopy = new Registry(baseRegistry);
            List unmodifiableList = Collections.unmodifiableList(orderedPlugins);
            // The returned registry gets a copy of the base registry and a read-only view of the
            // ordered plugin list.
            return new MarkdownSetup(registryCopy, renderer, unmodifiableList, (byte) 3);
        }
        Checks.illegalState("No plugins were added to this builder. Use #usePlugin method to add them");
        return null;
    }

    /**
     * Wraps a frame with its size and capture info; a null frame passes through as null.
     */
    public final SizedFrame toPresentation(Closeable2 frame) {
        if (frame == null) {
            return null;
        }
        TagBundle tags;
        // With no CaptureTag the frame gets the empty tag bundle; otherwise it gets a single entry
        // made from the tag's key and its first value.
        if (((CaptureTag) this.secondary) == null) {
            tags = TagBundle.EMPTY;
        } else {
            CaptureTag captureTag = (CaptureTag) this.secondary;
            Pair tagEntry = new Pair<>(captureTag.key, captureTag.values.get(0));
            TagBundle emptyTags = TagBundle.EMPTY;
            ArrayMap arrayMap = new ArrayMap<>();
            arrayMap.put((String) tagEntry.first, tagEntry.second);
            tags = new TagBundle(arrayMap);
        }
        // Clearing `secondary` makes the capture tag apply only to the first frame converted;
        // every later frame gets empty tags.
        this.secondary = null;
        // The capture info reuses the frame's own image timestamp, and the size is taken from the
        // frame's width and height.
        return new SizedFrame(frame, new Size(frame.getWidth(), frame.getHeight()), new FrameInfoHolder(new FrameInfo(null, tags, frame.getImageInfo().getTimestamp(), (byte) 2)));
    }

    /**
     * Adds to the tail of the linked queue; null elements are refused through throwNullPointer.
     */
    @Override
    public final boolean offer(Object item) {
        if (item != null) {
            QueueNode node = new QueueNode();
            node.value = item;
            ((QueueNode) ((AtomicReference) this.primary).getAndSet(node)).lazySet(node);
            return true;
        }
        Preconditions2.throwNullPointer("Null is not a valid element");
        return false;
    }

    /**
     * Routes the error like onNext: variant 15 to `secondary`, variant 16 to an Observer4 in
     * `primary`, variant 17 to a Consumer in `primary`, and all others to an Observer2 in
     * `primary`.
     */
    @Override
    public final void onError(Throwable error) {
        switch (this.variant) {
            case 15:
                ((Observer4) this.secondary).onError(error);
                break;
            case 16:
                ((Observer4) this.primary).onError(error);
                break;
            case 17:
                ((Observer) this.primary).onError(error);
                break;
            default:
                ((Observer2) this.primary).onError(error);
                break;
        }
    }

    /**
     * Looks up a transport backend by name and creates its CctBackendFactory class with a
     * no-argument constructor; unknown names and creation failures return null.
     */
    public final CctBackendFactory getBackend(String name) {
        Map map = (Map) this.secondary;
        // The name-to-class map is built once from the discovery service's metadata and cached in
        // `secondary`, so later calls skip the PackageManager lookup.
        if (map == null) {
            Context context = (Context) this.primary;
            BaseBundle metadata = null;
            try {
                PackageManager packageManager = context.getPackageManager();
                if (packageManager == null) {
                    Log.w("BackendRegistry", "Context has no PackageManager.");
                } else {
                    ServiceInfo serviceInfo = packageManager.getServiceInfo(new ComponentName(context, TransportBackendDiscovery.class), PackageManager.GET_META_DATA);
                    if (serviceInfo != null) {
                        metadata = serviceInfo.metaData;
                    } else {
                        Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.");
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                Log.w("BackendRegistry", "Application info not found.");
            }
            // When no metadata can be read, the empty map is cached, so every later lookup returns
            // null without trying again.
            if (metadata == null) {
                Log.w("BackendRegistry", "Could not retrieve metadata, returning empty list of transport backends.");
                map = Collections.EMPTY_MAP;
            } else {
                HashMap backends = new HashMap();
                for (String key : metadata.keySet()) {
                    Object metaValue = metadata.get(key);
                    // Only string values under keys starting with "backend:" count, and
                    // `substring(8)` drops that eight-character prefix to leave the class name.
                    if ((metaValue instanceof String) && key.startsWith("backend:")) {
                        for (String part : ((String) metaValue).split(",", -1)) {
                            String trim = part.trim();
                            if (!trim.isEmpty()) {
                                // A key "backend:a.B" with the value "x, y" maps both "x" and "y"
                                // to "a.B"; empty parts are skipped, and a name listed under two
                                // keys keeps the one seen last.
                                backends.put(trim, key.substring(8));
                            }
                        }
                    }
                }
                map = backends;
            }
            this.secondary = map;
        }
        String className = (String) map.get(name);
        if (className == null) {
            return null;
        }
        try {
            // Each reflective failure is logged and turned into a null result, so callers only
            // need to check for null.
            return (CctBackendFactory) Class.forName(className).asSubclass(CctBackendFactory.class).getDeclaredConstructor((Class[]) null).newInstance((Object[]) null);
        } catch (ClassNotFoundException e) {
            Log.w("BackendRegistry", "Class " + className + " is not found.", e);
            return null;
        } catch (IllegalAccessException e) {
            Log.w("BackendRegistry", "Could not instantiate " + className + ".", e);
            return null;
        } catch (InstantiationException e) {
            Log.w("BackendRegistry", "Could not instantiate " + className + ".", e);
            return null;
        } catch (NoSuchMethodException e) {
            Log.w("BackendRegistry", "Could not instantiate ".concat(className), e);
            return null;
        } catch (InvocationTargetException e) {
            Log.w("BackendRegistry", "Could not instantiate ".concat(className), e);
            return null;
        }
    }

    @Override
    public final Object poll() {
        AtomicReference consumerSlot = (AtomicReference) this.secondary;
        QueueNode current = (QueueNode) consumerSlot.get();
        QueueNode next = current.get();
        // The value is taken out of the successor node, that node becomes the new head, and the
        // old head's link is cleared so it no longer refers to the queue.
        if (next != null) {
            Object value = next.value;
            next.value = null;
            consumerSlot.lazySet(next);
            current.lazySet(null);
            return value;
        } else if (current == ((QueueNode) ((AtomicReference) this.primary).get())) {
            return null;
        } else {
            // A producer has swapped the tail but not linked it yet; wait for the link.
            do {
                next = current.get();
            } while (next == null);
            Object value = next.value;
            next.value = null;
            consumerSlot.lazySet(next);
            current.lazySet(null);
            return value;
        }
    }

    /**
     * Returns the installation file in the no-backup directory and caches it in `primary`, moving
     * an older copy out of the regular files directory the first time.
     */
    public final File getPersistenceFile() {
        if (this.primary == null) {
            // Double-checked locking keeps concurrent first calls from building the path or
            // running the move twice.
            synchronized (this) {
                if (this.primary == null) {
                    String fileName = "PersistedInstallation.".concat(((AppHandle) this.secondary).getPersistenceKey()).concat(".json");
                    AppHandle app = (AppHandle) this.secondary;
                    app.ensureAlive();
                    File target = new File(app.context.getNoBackupFilesDir(), fileName);
                    // When the no-backup file is missing but a copy exists in the files directory,
                    // it is renamed into place.
                    if (!target.exists()) {
                        AppHandle backupApp = (AppHandle) this.secondary;
                        backupApp.ensureAlive();
                        File file = new File(backupApp.context.getFilesDir(), fileName);
                        // When the rename fails, this call returns the old file; `primary` still
                        // holds the no-backup path, and that path is what later calls return.
                        if (file.exists() && !file.renameTo(target)) {
                            Log.e("PersistedInstallation", "Unable to move the file from back up to non back up directory", new IOException("Unable to move the file from back up to non back up directory"));
                            this.primary = target;
                            return file;
                        }
                    }
                    this.primary = target;
                }
            }
        }
        return (File) this.primary;
    }

    /**
     * Writes the entry as JSON to a temporary file and renames it onto the persisted file, so the
     * target is replaced in one step rather than written in place.
     */
    public final void writePersistedState(InstallationEntry entry) {
        try {
            JSONObject json = new JSONObject();
            json.put("Fid", entry.fid);
            json.put("Status", StatusCodes.toOrdinal(entry.registrationStatus));
            json.put("AuthToken", entry.authToken);
            json.put("RefreshToken", entry.refreshToken);
            json.put("TokenCreationEpochInSecs", entry.tokenCreationEpochInSecs);
            json.put("ExpiresInSecs", entry.expiresInSecs);
            json.put("FisError", entry.fisError);
            AppHandle app = (AppHandle) this.secondary;
            app.ensureAlive();
            // The temporary file is created in the regular files directory; the rename then moves
            // it onto the path from getPersistenceFile.
            File tempFile = File.createTempFile("PersistedInstallation", "tmp", app.context.getFilesDir());
            try (FileOutputStream output = new FileOutputStream(tempFile)) {
                output.write(json.toString().getBytes("UTF-8"));
            }
            // A failed rename is thrown as an IOException and caught below with the JSON errors,
            // so nothing is reported and the persisted file is left as it was.
            if (!tempFile.renameTo(getPersistenceFile())) {
                throw new IOException("unable to rename the tmpfile to PersistedInstallation");
            }
        } catch (JSONException | IOException e) {
        }
    }

    /**
     * Reads the persisted JSON back into an entry. A missing or unreadable file gives empty JSON,
     * so every field takes its default and the status ordinal is 0.
     */
    public final InstallationEntry readPersistedState() {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[16384];
        JSONObject json;
        try {
            try (FileInputStream input = new FileInputStream(getPersistenceFile())) {
                while (true) {
                    // Reads in 16 KiB chunks until end of stream and parses the whole buffer only
                    // after the last read.
                    int read = input.read(chunk, 0, 16384);
                    if (read < 0) {
                        json = new JSONObject(buffer.toString());
                        break;
                    }
                    buffer.write(chunk, 0, read);
                }
            }
        } catch (IOException | JSONException e) {
            json = new JSONObject();
        }
        // Every field is optional: absent strings become null and absent numbers become 0.
        String fid = json.optString("Fid", null);
        int statusOrdinal = json.optInt("Status", 0);
        String authToken = json.optString("AuthToken", null);
        String refreshToken = json.optString("RefreshToken", null);
        long tokenCreationEpochInSecs = json.optLong("TokenCreationEpochInSecs", 0L);
        long expiresInSecs = json.optLong("ExpiresInSecs", 0L);
        String fisError = json.optString("FisError", null);
        int unset = InstallationEntry.UNSET;
        // Bit 1 marks expiresInSecs as set, bit 2 marks tokenCreationEpochInSecs as set.
        byte setFields = (byte) ((byte) (0 | 2) | 1);
        // The stored ordinal indexes the status table from StatusCodes.valuesOf(5).
        int status = StatusCodes.valuesOf(5)[statusOrdinal];
        // A non-zero status yields an entry with all fields read above; a status of 0 ends in
        // throwNullPointer.
        if (status != 0) {
            byte checkedFields = (byte) ((byte) (setFields | 2) | 1);
            if (checkedFields == 3 && status != 0) {
                return new InstallationEntry(fid, status, authToken, refreshToken, expiresInSecs, tokenCreationEpochInSecs, fisError);
            }
            StringBuilder missing = new StringBuilder();
            if (status == 0) {
                missing.append(" registrationStatus");
            }
            if ((checkedFields & 1) == 0) {
                missing.append(" expiresInSecs");
            }
            if ((checkedFields & 2) == 0) {
                missing.append(" tokenCreationEpochInSecs");
            }
            Checks.failMissing(missing, "Missing required properties:");
            return null;
        }
        Preconditions2.throwNullPointer("Null registrationStatus");
        return null;
    }

    /**
     * Only variant 1 has a custom text, listing the output file and capture metadata held in the
     * two slots; every other variant uses the default text.
     */
    @Override
    public final String toString() {
        switch (this.variant) {
            case 1:
                return "OutputFileOptions{mFile=" + ((File) this.primary) + ", mContentResolver=null, mSaveCollection=null, mContentValues=null, mOutputStream=null, mMetadata=" + ((CaptureMetadata) this.secondary) + "}";
            default:
                return super.toString();
        }
    }
}
