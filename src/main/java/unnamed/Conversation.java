/*
 * A conference: its id (conversationId) in an account, the participant shown large (null for the
 * grid), and its participant rows, republished through participantsData on each change.
 */
package unnamed;

import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;

public final class Conversation {
    public final String conversationId;
    public final String accountId;
    public ParticipantRef selectedParticipant;
    public final ArrayList participants = new ArrayList();
    public final BehaviorSubject participantsData = BehaviorSubject.create();

    public Conversation(String conversationId, String accountId) {
        this.conversationId = conversationId;
        this.accountId = accountId;
    }

    /** The local call of the first row that has one, or null. */
    public ParticipantInfo defaultParticipant() {
        for (Object row : participants) {
            ParticipantInfo info = ((ParticipantItem) row).participant;
            if (info != null) {
                return info;
            }
        }
        return null;
    }
}
