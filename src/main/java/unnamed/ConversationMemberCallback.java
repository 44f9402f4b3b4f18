/*
 * Applies one conversation member event when getItem is called, and always returns Unit. The
 * account is looked up with conversationId, and the conversation within it with memberId; if
 * either is missing, nothing changes. Otherwise memberUri becomes a ContactAccount and eventIndex
 * selects a MemberEventType. The member's role and the conversation's contact list are then
 * updated while holding the conversation's monitor.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.regex.Pattern;

import kotlin.Unit;

public final class ConversationMemberCallback implements ValueSupplier {
    public final AccountService manager;
    public final String conversationId;
    public final String memberId;
    public final String memberUri;
    public final int eventIndex;

    public ConversationMemberCallback(AccountService accountService, String str, String str2, String str3, int i) {
        this.manager = accountService;
        this.conversationId = str;
        this.memberId = str2;
        this.memberUri = str3;
        this.eventIndex = i;
    }

    @Override
    public final Object getItem() {
        AccountService accountService = this.manager;
        String str = this.conversationId;
        String str2 = this.memberId;
        String str3 = this.memberUri;
        int i = this.eventIndex;
        AppLog.debug("r5", "ConversationCallback: conversationMemberEvent " + str + "/" + str2);
        DeviceAccount l = accountService.getAccount(str);
        if (l != null) {
            ConversationModel conversation = l.getConversation(str2);
            if (conversation != null) {
                Pattern pattern = ContactAccount.URI_PATTERN;
                ContactAccount contactAccount = new ContactAccount(null, str3);
                synchronized (conversation) {
                    // eventIndex is an index into MemberEventType.ENTRIES, and the branches below
                    // work on the entry's ordinal.
                    MemberEventType event = MemberEventType.ENTRIES.get(i);
                    int ordinal = event.ordinal();
                    FilterState contact;
                    // Ordinals 0, 1 and 4 add the member, as INVITED for Add and as MEMBER
                    // otherwise. Ordinals 2 and 3 record LEFT for Remove and BLOCKED otherwise.
                    // Any other ordinal throws.
                    if (ordinal != 0 && ordinal != 1) {
                        if (ordinal == 2 || ordinal == 3) {
                            MemberRole role;
                            if (event == MemberEventType.Remove) {
                                role = MemberRole.LEFT;
                            } else {
                                role = MemberRole.BLOCKED;
                            }
                            // The conversation's own contact is preferred, and the account's
                            // contact cache is the fallback.
                            FilterState member = conversation.findContact(contactAccount);
                            if (member == null) {
                                member = l.getContact(contactAccount);
                            }
                            Subscriptions contactsSubject = conversation.contactsSubject;
                            Collection contacts = conversation.contacts.values();
                            // The role is keyed by the member's raw URI string, so a repeated
                            // event for the same member overwrites the earlier role.
                            conversation.roles.put(member.uri.getRawUriString(), role);
                            // one-to-one conversations keep the member that left
                            if (conversation.mode.getValue() != ConversationMode.OneToOne && role == MemberRole.LEFT) {
                                contacts.remove(member);
                            }
                            // Subscribers receive the contact list even when nothing was removed,
                            // so a role change alone is also announced.
                            contactsSubject.setValue(new ArrayList<>(contacts));
                        } else {
                            if (ordinal != 4) {
                                throw new CustomIllegalStateException((byte) 8);
                            }
                            contact = conversation.findContact(contactAccount);
                            conversation.addContact(contact == null ? l.getContact(contactAccount) : contact,
                                    event == MemberEventType.Add ? MemberRole.INVITED : MemberRole.MEMBER);
                        }
                    } else {
                        contact = conversation.findContact(contactAccount);
                        conversation.addContact(contact == null ? l.getContact(contactAccount) : contact,
                                event == MemberEventType.Add ? MemberRole.INVITED : MemberRole.MEMBER);
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
