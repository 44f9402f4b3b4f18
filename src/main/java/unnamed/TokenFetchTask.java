/*
 * A Callable whose work is chosen by kind, with six untyped slots cast to the types that branch
 * needs. Kind 0 looks up a stored message by its daemon id and checks that it belongs to the given
 * contact. It then records the new status and the account's receipt, writes the message back, and
 * returns it. Any other kind gets the process-wide InstanceIdCache, creating it from private
 * preferences when none is live, and returns an InstanceIdResult built around it.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.sql.SQLException;
import java.util.AbstractMap;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledThreadPoolExecutor;

import net.valdedor.model.ConversationHistory;
import net.valdedor.model.interaction.Interaction;

public final class TokenFetchTask implements Callable {

    public final byte kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;


    // Constructors:


    public TokenFetchTask(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }



    // Overridden methods:



    @Override
    public final Object call() throws SQLException {
        switch (kind) {
            // Update the status of a stored text message.
            case 0: {
                Object result = null;

                AppDatabase repository = (AppDatabase) first;
                String accountId = (String) second;
                String interactionId = (String) third;
                String contactUri = (String) fourth;
                MessageStatus newStatus = (MessageStatus) fifth;
                MessageStatus receipt = (MessageStatus) sixth;

                // Only the first row matching the id is used. No rows, or a null result, end in a
                // runtime exception that names the id.
                List interactions = repository.getInteractionDao(accountId).queryForEq("daemon_id", interactionId);
                if (interactions != null && !interactions.isEmpty()) {
                    Interaction interaction = (Interaction) interactions.get(0);
                    // The contact URI is normalized and compared with the conversation's
                    // participant; a mismatch throws instead of updating.
                    final String tmp = new ContactAccount(null, contactUri).getUri();
                    ConversationHistory history = interaction.getConversation();
                    // getClass acts as a null check on the conversation.
                    history.getClass();
                    if (Logger2.areEqual(history.getParticipant(), tmp)) {
                        TextInteraction textInteraction = new TextInteraction(interaction);
                        result = textInteraction;
                        textInteraction.setStatus(newStatus);
                        Map statusMap = textInteraction.statusMap;
                        statusMap.getClass();
                        Map updated;
                        // An empty map becomes a one-entry singleton map. Otherwise the entries
                        // are copied into a new LinkedHashMap, so the receipt is added without
                        // changing the original map, and any existing entry for the account is
                        // overwritten.
                        if (statusMap.isEmpty()) {
                            updated = Collections.singletonMap(accountId, receipt);
                        }
                        else {
                            AbstractMap copy = new LinkedHashMap<>(statusMap);
                            copy.put(accountId, receipt);
                            updated = copy;
                        }
                        textInteraction.statusMap = updated;
                        // The update goes through the DAO for the same account the message was
                        // looked up in.
                        repository.getInteractionDao(accountId).update(textInteraction);
                        textInteraction.account = accountId;
                    }
                    else {
                        ThrowingCallbacks.throwRuntime("accountMessageStatusChanged: received an invalid text message");
                    }
                }
                else {
                    ThrowingCallbacks.throwRuntime("accountMessageStatusChanged: not able to find message with id " + interactionId + " in database");
                }
                return result;
            }
            // Build the token result around the shared cache instance.
            default: {
                Context context = (Context) first;
                ScheduledThreadPoolExecutor executor = (ScheduledThreadPoolExecutor) second;
                Configuration2 configuration = (Configuration2) third;
                FirebaseApp dependencies = (FirebaseApp) fourth;
                FirebaseMessaging messaging = (FirebaseMessaging) fifth;
                Options3 options = (Options3) sixth;
                InstanceIdCache a = null;
                // The class lock makes reading, creating and publishing the cache one step, so
                // concurrent calls see at most one live instance.
                synchronized (InstanceIdCache.class) {
                    Reference callbacks = InstanceIdCache.instanceRef;
                    if (callbacks != null) {
                        // A WeakReference lets the cache be collected once nothing else holds it;
                        // get then returns null and a new cache is built.
                        a = (InstanceIdCache) callbacks.get();
                    }
                    if (a == null) {
                        SharedPreferences b = context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE);
                        a = new InstanceIdCache();
                        // The store is assigned while holding the instance's own lock.
                        synchronized (a) {
                            a.store = TokenProvider.loadStore(b, executor);
                        }
                        InstanceIdCache.instanceRef = new WeakReference<>(a);
                    }
                }
                // Each call builds a new TokenProvider and a new result, but they all share the
                // cached instance.
                return new InstanceIdResult(configuration, a, new TokenProvider(dependencies, messaging, options), context, executor);
            }
        }
    }
}
