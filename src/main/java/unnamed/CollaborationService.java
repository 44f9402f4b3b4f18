/*
 * The editor screens' access to collaborative documents. Requests go to the daemon on scheduler:
 * submit runs a request (an update, a close) and completes when it is done. The event streams are
 * the daemon's collaborative-document events (CollabEvents): document updates, peer awareness,
 * peers leaving, renames (as PathEvents addressed by conversation uri), removals and attachments.
 */
package unnamed;

public final class CollaborationService {
    public final Scheduler2 scheduler;
    public final CollabStream documentUpdates;
    public final CollabStream awarenessUpdates;
    public final CollabStream peerEvents;
    public final CollabStream pathEvents;
    public final CollabStream statusEvents;
    public final CollabStream attachmentEvents;

    public CollaborationService(CollabEvents events, Scheduler2 scheduler) {
        this.scheduler = scheduler;
        this.documentUpdates = new CollabStream(events.documentUpdates);
        this.awarenessUpdates = new CollabStream(events.awarenessChanges);
        this.peerEvents = new CollabStream(events.participantLeaves);
        this.pathEvents = new CollabStream(events.documentRenames.map(event ->
                new PathEvent(event.accountId, new ContactAccount("swarm:", event.conversationId).getUri(), event.documentId, event.newName)));
        this.statusEvents = new CollabStream(events.documentRemovals);
        this.attachmentEvents = new CollabStream(events.attachmentAdds);
    }

    /** Runs the request on scheduler when subscribed; completes after it, or fails with its error. */
    public final Observable submit(Runnable request) {
        return new RequestCompletable(request).subscribeOn(scheduler);
    }

    public static final class RequestCompletable extends Observable {
        public final Runnable request;

        public RequestCompletable(Runnable request) {
            this.request = request;
        }

        @Override
        public void subscribeActual(SingleObserver observer) {
            PerformanceMedia.BooleanDisposable disposable = new PerformanceMedia.BooleanDisposable();
            observer.onSubscribe(disposable);
            try {
                request.run();
            } catch (Throwable error) {
                Exceptions.rethrowFatal(error);
                if (!disposable.isDisposed()) {
                    observer.onError(error);
                } else {
                    ErrorLogger.onError(error);
                }
                return;
            }
            if (!disposable.isDisposed()) {
                observer.onComplete();
            }
        }
    }
}
