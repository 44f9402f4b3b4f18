/*
 * The app's notifications. showFileTransferNotification shows, for a file transfer of a
 * conversation, one notification per transfer and account: the file's name, its state in words
 * and its progress.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import cx.ring.service.DRingService;

public class NotificationSetupTask implements cx.ring.services.NotificationService {
    public static final String CHANNEL_FILE_TRANSFER = "file_transfer";

    public final Context context;
    /** The notification manager the channels are created with; set by setup. */
    public NotificationRegistry registry;
    public static final String CHANNEL_MESSAGES = "messages";
    public final NotificationManagerCompat notificationManager;
    /** Request codes of pending intents, so that none is taken for an earlier one. */
    public final java.util.Random random = new java.util.Random();
    /** Where notification work handed off from other threads runs: the main thread. */
    public final ExecutorFactory scheduler = UiSchedulers.mainThread();
    /** Size in pixels of the avatars notifications show: the system's large icon width. */
    public final int avatarSize;
    /** The user's settings (the notification visibility); set by whoever builds the task. */
    public PreferencesService preferences;
    /** The accounts, looked up by id for the user's own name and avatar; set likewise. */
    public AccountService accountService;
    /** The builders of the shown conversation notifications, by notification id, for later updates. */
    public final java.util.HashMap<Integer, NotificationBuilder> messageNotifications = new java.util.HashMap<>();
    /** The newest message of each message notification the user dismissed, by notification id: the next shows what came after it. */
    public final java.util.Map<Integer, String> dismissedMessages = java.util.Collections.synchronizedMap(new java.util.HashMap<>());
    /** The calls whose notification is active, by call id, with their notification id; lock on it. */
    public final java.util.HashMap<String, Integer> callNotifications = new java.util.HashMap<>();
    /** The notification ids held by call notifications. */
    public final java.util.Set<Integer> notificationIds = java.util.Collections.synchronizedSet(new java.util.HashSet<>());

    public NotificationSetupTask(Context context) {
        this.context = context.getApplicationContext();
        this.notificationManager = NotificationManagerCompat.from(this.context);
        this.avatarSize = this.context.getResources().getDimensionPixelSize(android.R.dimen.notification_large_icon_width);
    }

    /** The id of the notification of the conversation at uri in the account. */
    public static int notificationIdFor(ContactAccount uri, String accountId) {
        return java.util.Objects.hash("Message", accountId, uri);
    }

    /** The contact's avatar, without presence, as a notification icon of avatarSize. */
    public androidx.core.graphics.drawable.IconCompat getContactIcon(FilterResult contact) {
        AvatarBuilder builder = new AvatarBuilder();
        builder.setSource(contact);
        builder.presenceEnabled = false;
        return (androidx.core.graphics.drawable.IconCompat) new NumberConverter(avatarSize, (byte) 2).apply(builder.build(context));
    }

    /** Gets the notification manager the app's channels are created with, once. */
    public void setup() {
        if (registry == null) {
            registry = new NotificationRegistry((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));
        }
    }

    public void showFileTransferNotification(ConversationModel conversation, FileTransferInteraction transfer) {
        NotificationManagerCompat manager = NotificationManagerCompat.from(context);
        if (!manager.areNotificationsEnabled()) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_FILE_TRANSFER, "File transfers", NotificationManager.IMPORTANCE_LOW));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_FILE_TRANSFER)
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setContentTitle(transfer.displayName)
                .setContentText(TransferStatusText.describe(context, transfer.transferStatus))
                .setOnlyAlertOnce(true)
                .setCategory(NotificationCompat.CATEGORY_PROGRESS);
        if (transfer.totalSize > 0) {
            builder.setProgress(100, (int) (transfer.progress * 100 / transfer.totalSize), false);
        }
        String key = conversation.uri.getRawUriString() + "/" + conversation.accountId + "/" + transfer.fileId;
        try {
            manager.notify(key, 0, builder.build());
        } catch (SecurityException e) {
            // The notification permission was taken back meanwhile.
        }
        if (!conversation.hasActiveTransfer) {
            // No transfer is under way in the conversation any more: its notification (postNotification) goes.
            manager.cancel(java.util.Objects.hash("DataTransfer", MessageUris.BASE_URI.buildUpon()
                    .appendEncodedPath(conversation.accountId).appendEncodedPath(conversation.uri.getRawUri()).build()));
        }
    }

    /**
     * Removes the notifications of the conversation at uri in the account: its message
     * notification, and its file transfer notifications (tagged with its address and the account).
     */
    public void clearNotification(ContactAccount uri, String accountId) {
        cancelMessageNotification(uri, accountId);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        String prefix = uri.getRawUriString() + "/" + accountId + "/";
        for (android.service.notification.StatusBarNotification shown : manager.getActiveNotifications()) {
            String tag = shown.getTag();
            if (tag != null && tag.startsWith(prefix)) {
                manager.cancel(tag, shown.getId());
            }
        }
    }

    /**
     * The call notification work for a call or conference, run when subscribed: with remove its
     * notification goes, otherwise it is shown. Without a conference there is nothing to do.
     */
    public static io.reactivex.Completable createCallSingle(NotificationSetupTask task, Conference conference, boolean remove) {
        return io.reactivex.Completable.fromAction(() -> {
            if (conference == null) {
                return;
            }
            if (remove) {
                task.cancelCallNotification(conference.id);
            } else {
                task.showCallNotification(conference);
            }
        });
    }

    /**
     * Shows the ongoing notification of a call or conference, one per id (callNotifications keeps
     * its notification id): a ringing incoming call on the incoming call channel, with the call
     * screen as its full-screen intent, any other on the current call channel; its title is the
     * peer's name. It is posted, and the app's service started in the foreground with it
     * (DeferredCallAction kind 1), only while the call is still listed.
     */
    public void showCallNotification(Conference conference) {
        net.valdedor.daemon.StringMap details = net.valdedor.daemon.JamiService.getCallDetails(conference.account, conference.id);
        boolean incoming = "INCOMING".equals(details.get("CALL_STATE"));
        android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_VIEW, null, context, cx.ring.client.CallActivity.class)
                .putExtra(cx.ring.fragments.CallFragment.KEY_ACCOUNT_ID, conference.account)
                .putExtra(cx.ring.fragments.CallFragment.KEY_CALL_ID, conference.id)
                .addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        android.app.PendingIntent open = android.app.PendingIntent.getActivity(context, random.nextInt(), intent, android.app.PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, incoming ? "incoming_call2" : "current_call")
                .setSmallIcon(incoming ? android.R.drawable.sym_call_incoming : android.R.drawable.sym_action_call)
                .setContentTitle(peerName(conference.account, details.get("PEER_NUMBER"), conference.id))
                .setContentText(context.getString(incoming ? cx.ring.R.string.call_notif_incoming : cx.ring.R.string.call_notif_current))
                .setContentIntent(open)
                .setOngoing(true)
                .setCategory(NotificationCompat.CATEGORY_CALL);
        if (incoming) builder.setFullScreenIntent(open, true);
        int id;
        synchronized (callNotifications) {
            Integer shown = callNotifications.get(conference.id);
            id = shown != null ? shown : java.util.Objects.hash("Call", conference.id);
            callNotifications.put(conference.id, id);
            notificationIds.add(id);
        }
        ActionHolder holder = new ActionHolder();
        holder.action = (ResultCallable) () -> {
            notify(id, builder);
            return UnitResult.a;
        };
        // The notification shows at once; DRingService runs in the foreground with it.
        new DeferredCallAction(this, new CallEntry(conference), holder, conference.id, id, () -> {
            notify(id, builder);
            androidx.core.content.ContextCompat.startForegroundService(context, new android.content.Intent(DRingService.ACTION_CALL, null, context, DRingService.class)
                    .putExtra(DRingService.KEY_NOTIFICATION_ID, id).putExtra(DRingService.KEY_NOTIFICATION, builder.build()));
        }).call();
    }

    /** The name of the account's contact at peer, else its address; fallback without a peer. */
    private String peerName(String accountId, String peer, String fallback) {
        if (peer == null) return fallback;
        ContactAccount uri = ContactAccount.fromString(peer);
        DeviceAccount account = accountService == null ? null : accountService.getAccount(accountId);
        FilterState contact = account == null ? null : account.getContact(uri);
        return contact != null && contact.username != null ? contact.username : uri.getRawRingId();
    }

    /**
     * When a call's foreground service may not start: action shows the call's notification as an
     * ordinary one, on the main thread.
     */
    public void postFallback(Conference call, ResultCallable action) {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(action::call);
    }

    public void cancelCallNotification(String callId) {
        Integer id;
        boolean last;
        synchronized (callNotifications) {
            id = callNotifications.remove(callId);
            last = callNotifications.isEmpty();
        }
        if (id != null) {
            notificationIds.remove(id);
            notificationManager.cancel(id);
            // With no call left, the app's service leaves the foreground.
            if (last) context.stopService(new android.content.Intent(context, DRingService.class));
        }
    }

    /** Shows at once the notification of a file transfer under way in the conversation at conversationUri. */
    public void postNotification(android.net.Uri conversationUri, String title) {
        createChannel(CHANNEL_FILE_TRANSFER, "File transfers", NotificationManager.IMPORTANCE_LOW);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_FILE_TRANSFER)
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setContentTitle(title)
                .setOnlyAlertOnce(true)
                .setCategory(NotificationCompat.CATEGORY_PROGRESS);
        notify(java.util.Objects.hash("DataTransfer", conversationUri), builder);
    }

    /**
     * Shows a test message notification for the account, so the user can see that notifications
     * reach this device; each account has one, replaced by the next test.
     */
    public void showTestNotification(String accountId) {
        notify(java.util.Objects.hash("Test", accountId), messageBuilder(context.getString(cx.ring.R.string.push_logs_test_notification), accountId));
    }

    /** A message notification (on the messages channel, made if needed) with this title and text, gone once tapped. */
    private NotificationCompat.Builder messageBuilder(CharSequence title, CharSequence text) {
        createChannel(CHANNEL_MESSAGES, "Messages", NotificationManager.IMPORTANCE_HIGH);
        return new NotificationCompat.Builder(context, CHANNEL_MESSAGES)
                .setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(title)
                .setContentText(text)
                .setAutoCancel(true)
                .setCategory(NotificationCompat.CATEGORY_MESSAGE);
    }

    /**
     * A message arrived in the conversation, one was sent, or some were read: its text messages
     * after the last one the user read (lastDisplayedId, or the daemon's lastDisplayed) and after
     * the last dismissed one, the incoming unread ones and the user's own (a reply), oldest first,
     * are shown in the conversation's notification (TaggedDelegate's message notification),
     * unless the conversation is on screen or muted; with no incoming one the notification goes.
     * One call at a time (a reply's update and its message's arrival run on different threads), so
     * the last one to run, which saw the newest messages, posts last.
     */
    public synchronized void process(ConversationModel conversation) {
        if (!conversation.shouldNotify()) {
            return;
        }
        String dismissed = dismissedMessages.get(notificationIdFor(conversation.uri, conversation.accountId));
        java.util.TreeMap<Long, net.valdedor.model.interaction.Interaction> unread = new java.util.TreeMap<>();
        boolean incoming = false;
        synchronized (conversation) {
            java.util.Collection<net.valdedor.model.interaction.Interaction> all = conversation.isSwarm() ? conversation.messageList : conversation.history.values();
            for (net.valdedor.model.interaction.Interaction interaction : all) {
                if (interaction instanceof TextInteraction && (!interaction.isIncoming || !interaction.isRead())) {
                    unread.put((long) unread.size(), interaction);
                    incoming |= interaction.isIncoming;
                }
                String id = interaction.messageId != null ? interaction.messageId : interaction.getIdString();
                if (id.equals(dismissed) || id.equals(conversation.lastDisplayedId) || id.equals(conversation.lastDisplayed)) {
                    unread.clear();
                    incoming = false;
                }
            }
        }
        if (!incoming) {
            cancelMessageNotification(conversation.uri, conversation.accountId);
            return;
        }
        try {
            new TaggedDelegate(this, unread, (byte) 2).accept(conversation);
        } catch (SecurityException e) {
            // The notification permission was taken back meanwhile.
        }
    }

    /** The conversation changed (a reply was sent from its notification): its notification is made again. */
    public void update(ConversationModel conversation) {
        process(conversation);
    }

    /** Removes the message notification of the conversation at uri in the account. */
    public void cancelMessageNotification(ContactAccount uri, String accountId) {
        int id = notificationIdFor(uri, accountId);
        notificationManager.cancel(id);
        messageNotifications.remove(id);
    }

    /** The notification DRingService shows while it runs in the foreground. */
    @Override
    public android.app.Notification getServiceNotification() {
        return new NotificationCompat.Builder(context, "service")
                .setSmallIcon(cx.ring.R.drawable.ic_notification)
                .setContentTitle(context.getString(cx.ring.R.string.notif_channel_background_service))
                .setOngoing(true)
                .setPriority(NotificationCompat.PRIORITY_MIN)
                .setCategory(NotificationCompat.CATEGORY_SERVICE)
                .build();
    }

    /**
     * The picture and name a notification shows for the conversation: first the profile's avatar
     * (or null) and second its title, else the first contact's name or address.
     */
    public ContactBinding getContactInfo(ConversationModel conversation, java.util.List<FilterState> contacts) {
        android.graphics.Bitmap picture = null;
        ConversationProfile profile = conversation.profile;
        if (profile != null && profile.avatar != null && !profile.avatar.isEmpty()) {
            byte[] bytes = android.util.Base64.decode(profile.avatar, android.util.Base64.DEFAULT);
            picture = android.graphics.BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        }
        return new ContactBinding(picture, getTitle(conversation, contacts));
    }

    public static String getTitle(ConversationModel conversation, java.util.List<FilterState> contacts) {
        ConversationProfile profile = conversation.profile;
        if (profile != null && profile.title != null && !profile.title.isEmpty()) {
            return profile.title;
        }
        FilterState contact = contacts.isEmpty() ? conversation.getContact() : contacts.get(0);
        if (contact == null) {
            return conversation.uri.getRawRingId();
        }
        EmptyResults known = (EmptyResults) contact.profileSubject.getValue();
        if (known != null && known.name != null && !known.name.isEmpty()) {
            return known.name;
        }
        return contact.username != null ? contact.username : contact.uri.getRawRingId();
    }

    private void createChannel(String id, String name, int importance) {
        if (Build.VERSION.SDK_INT >= 26) {
            notificationManager.createNotificationChannel(new NotificationChannel(id, name, importance));
        }
    }

    private void notify(int id, NotificationCompat.Builder builder) {
        try {
            notificationManager.notify(id, builder.build());
        } catch (SecurityException e) {
            // The notification permission was taken back meanwhile.
        }
    }
}
