/*
 * The app's background service around the daemon. It takes the account service, the conversations
 * and the notifications from the application when created, and carries out the actions of the
 * message notifications (reply, mark as read, dismiss) that start it.
 */
package cx.ring.service;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import androidx.core.app.RemoteInput;

import java.util.List;

import cx.ring.application.ApplicationHolder;
import cx.ring.services.NotificationService;

import unnamed.AccountService;
import unnamed.ConversationManager;
import unnamed.ConversationModel;
import unnamed.ContactAccount;
import unnamed.DeviceAccount;
import unnamed.NotificationSetupTask;
import unnamed.ReplyInput;
import unnamed.Scope2;

public class DRingService extends Service {
    /** Whether the service is created and not yet destroyed. */
    public static boolean isRunning;
    /** Starts the service in the foreground during a call, with the call's notification (its id and itself as extras). */
    public static final String ACTION_CALL = "cx.ring.action.CALL";
    public static final String KEY_NOTIFICATION_ID = "notificationId";
    public static final String KEY_NOTIFICATION = "notification";

    public AccountService mAccountService;
    public NotificationService mNotificationService;
    public ConversationManager mConversationManager;

    @Override
    public void onCreate() {
        super.onCreate();
        isRunning = true;
        this.mAccountService = ((ApplicationHolder) getApplication()).mAccountService;
        this.mConversationManager = ((ApplicationHolder) getApplication()).mConversationManager;
        this.mNotificationService = mConversationManager.historyStore;
    }

    /**
     * A message notification's action on the conversation its data names
     * (content://.../conversation/ACCOUNT/PEER): CONV_REPLY sends the typed text to it, CONV_READ
     * marks its messages read (which removes the notification), CONV_DISMISS keeps the newest
     * message the dismissed notification showed, so the next notification shows only later ones.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && ACTION_CALL.equals(intent.getAction())) {
            startForeground(intent.getIntExtra(KEY_NOTIFICATION_ID, 0), (android.app.Notification) intent.getParcelableExtra(KEY_NOTIFICATION));
            return START_NOT_STICKY;
        }
        List<String> path = intent == null || intent.getData() == null ? null : intent.getData().getPathSegments();
        DeviceAccount account = path == null || path.size() < 3 ? null : mAccountService.getAccount(path.get(1));
        ConversationModel conversation = account == null ? null : account.getConversation(ContactAccount.fromString(path.get(2)));
        if (conversation == null) {
            return START_NOT_STICKY;
        }
        switch (String.valueOf(intent.getAction())) {
            case "cx.ring.action.CONV_REPLY": {
                Bundle results = RemoteInput.getResultsFromIntent(intent);
                CharSequence text = results == null ? null : results.getCharSequence(ReplyInput.RESULT_KEY);
                if (text != null && text.length() > 0) {
                    ((io.reactivex.Completable) new Scope2((Object) this, conversation.uri, text.toString(), (byte) 22)
                            .apply_2(conversation)).subscribe();
                }
                break;
            }
            case "cx.ring.action.CONV_READ":
                mConversationManager.sendPendingMessages(account, conversation, true);
                break;
            case "cx.ring.action.CONV_DISMISS": {
                NotificationSetupTask notifications = mConversationManager.historyStore;
                int id = NotificationSetupTask.notificationIdFor(conversation.uri, conversation.accountId);
                notifications.messageNotifications.remove(id);
                String messageId = intent.getStringExtra("messageId");
                if (messageId != null) {
                    notifications.dismissedMessages.put(id, messageId);
                }
                break;
            }
            default:
                break;
        }
        return START_NOT_STICKY;
    }

    /** What shows the conversations in notifications: a conversation updated after a reply is shown again there. */
    public NotificationSetupTask getConversationService() {
        return mConversationManager.historyStore;
    }

    /** The conversations of the accounts, as the screens and messages see them. */
    public ConversationManager getConversationFacade() {
        return mConversationManager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isRunning = false;
    }

    /** The notifications, among them the one shown while the service is in the foreground. */
    public NotificationService getNotificationService() {
        return mNotificationService;
    }

    /** What is told when a contact's conversation changed: the account service. */
    public AccountService getContactHandler() {
        return mAccountService;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
