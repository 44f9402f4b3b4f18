/*
 * The collaborative-document events of every conversation, one stream per kind; the daemon's
 * callbacks push onto them as the events arrive.
 */
package unnamed;

import io.reactivex.subjects.PublishSubject;

public final class CollabEvents {
    public final PublishSubject<AttachmentAddedEvent> attachmentAdds = PublishSubject.create();
    public final PublishSubject<AwarenessChangedEvent> awarenessChanges = PublishSubject.create();
    public final PublishSubject<DocumentRemovedEvent> documentRemovals = PublishSubject.create();
    public final PublishSubject<DocumentRenamedEvent> documentRenames = PublishSubject.create();
    public final PublishSubject<DocumentUpdateEvent> documentUpdates = PublishSubject.create();
    public final PublishSubject<ParticipantLeftEvent> participantLeaves = PublishSubject.create();
}
