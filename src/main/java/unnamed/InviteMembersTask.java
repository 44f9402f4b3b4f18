/*
 * The last step of starting a group conversation (Scope2 apply_2 type 3), run on the account
 * service's task queue once the daemon has created the conversation: each contact in members is
 * invited to it, in list order, and the result is the account's conversation of that id (null
 * when the account has not loaded it).
 */
package unnamed;

import java.util.List;
import java.util.concurrent.Callable;

public final class InviteMembersTask implements Callable<Object> {
    public final DeviceAccount account;
    public final String conversationId;
    public final List<FilterState> members;
    public final String accountId;

    public InviteMembersTask(DeviceAccount account, String conversationId, List<FilterState> members, String accountId) {
        this.account = account;
        this.conversationId = conversationId;
        this.members = members;
        this.accountId = accountId;
    }

    @Override
    public Object call() {
        ConversationManager.inviteMembers(accountId, conversationId, members);
        return account.getSwarm(conversationId);
    }
}
