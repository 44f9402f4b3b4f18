/*
 * Applies a member event (0 invited, 1 joined, 2 left, 3 banned) to a conversation.
 */
package unnamed;

public final class MemberEventTask implements ValueSupplier {
    public final AccountService service;
    public final String accountId;
    public final String conversationId;
    public final String memberId;
    public final int event;

    public MemberEventTask(AccountService service, String accountId, String conversationId, String memberId, int event) {
        this.service = service;
        this.accountId = accountId;
        this.conversationId = conversationId;
        this.memberId = memberId;
        this.event = event;
    }

    @Override
    public Object getItem() {
        service.onMemberEvent(accountId, conversationId, memberId, event);
        return null;
    }
}
