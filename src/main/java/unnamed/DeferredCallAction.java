/*
 * Defers one of two call-related actions until call runs, choosing by kind, which the constructor
 * sets. The fields change meaning with kind. For kind 0 they hold the account service, ids and
 * update text. For kind 1 they hold the notification task, call entry, action holder, call id,
 * notification id and starter. Kind 0 forwards a conversation event only if both the account and
 * the conversation still exist. Kind 1 starts a foreground service for a call that is still
 * active, and posts a fallback when the platform refuses.
 */
package unnamed;

import android.app.ForegroundServiceStartNotAllowedException;
import android.os.Build;
import android.util.Log;

import java.io.Serializable;

public final class DeferredCallAction implements ResultCallable {
    public final String callId;
    public final int code;
    public final Object receiver;
    public final Object contact;
    public final Serializable uid;
    public final Object update;
    public final byte kind;

    public DeferredCallAction(AccountService accountService, String id, String contactId, String uid, String update, int i) {
        this.kind = 0;
        this.receiver = accountService;
        this.callId = id;
        this.contact = contactId;
        this.uid = uid;
        this.update = update;
        this.code = i;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                AccountService accountService = (AccountService) this.receiver;
                String conversationId = (String) this.contact;
                String uidValue = (String) this.uid;
                String updateValue = (String) this.update;
                // A missing account or conversation drops the event silently; UnitResult.a is returned
                // either way.
                DeviceAccount account = accountService.getAccount(this.callId);
                if (account != null) {
                    ConversationModel conversation = account.getConversation(conversationId);
                    if (conversation != null) {
                        accountService.onConversationEvent(account, conversation, uidValue, updateValue, this.code);
                    }
                }
                return UnitResult.a;
            default:
                NotificationSetupTask setupTask = (NotificationSetupTask) this.receiver;
                CallEntry entry = (CallEntry) this.contact;
                ActionHolder holder = (ActionHolder) this.uid;
                String str = this.callId;
                int i = this.code;
                ForegroundStarter starter = (ForegroundStarter) this.update;
                boolean z;
                // The lock makes the active-call check and the start happen atomically with
                // respect to other code synchronizing on the same map.
                synchronized (setupTask.callNotifications) {
                    z = false;
                    if (!setupTask.callNotifications.containsKey(str)) {
                        // The call ended before this ran, so its notification id is released and
                        // nothing is started.
                        setupTask.notificationIds.remove(Integer.valueOf(i));
                        Log.w("x03", "Skipping call foreground service start: call is no longer active");
                    } else {
                        try {
                            starter.start();
                        } catch (Exception e) {
                            // The SDK check comes first so the exception class is only referenced
                            // on API 31 and later, where it exists.
                            if ((Build.VERSION.SDK_INT >= 31) && (e instanceof ForegroundServiceStartNotAllowedException)) {
                                z = true;
                            } else {
                                // Any other failure releases the notification id and only logs,
                                // with no fallback.
                                setupTask.notificationIds.remove(Integer.valueOf(i));
                                Log.w("x03", "Can't show call notification", e);
                            }
                        }
                    }
                }
                // The fallback is posted after the lock is released, so postFallback does not run
                // while holding callNotifications.
                if (z) {
                    setupTask.postFallback(entry.call, (ResultCallable) holder.action);
                }
                return UnitResult.a;
        }
    }

    public DeferredCallAction(NotificationSetupTask notificationSetupTask, CallEntry callEntry, ActionHolder actionHolder, String callId, int i, ForegroundStarter foregroundStarter) {
        this.kind = 1;
        this.receiver = notificationSetupTask;
        this.contact = callEntry;
        this.uid = actionHolder;
        this.callId = callId;
        this.code = i;
        this.update = foregroundStarter;
    }
}
