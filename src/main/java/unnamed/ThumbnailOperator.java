/*
 * Adapter that routes both consumer interfaces to one NotificationSetupTask: accept forwards a
 * ConversationModel to its process method, and transform turns a SourceRequest into a chained
 * step.
 */
package unnamed;

import android.content.Context;

public final class ThumbnailOperator implements Consumer3, Consumer2 {
    public final NotificationSetupTask owner;

    public ThumbnailOperator(NotificationSetupTask notificationSetupTask) {
        this.owner = notificationSetupTask;
    }

    @Override
    public final void accept(Object obj) {
        this.owner.process((ConversationModel) obj);
    }

    @Override
    public final Object apply(Object obj) {
        // Builds a TaskRunner of kind 3 from the request and the owner's context, wraps it in a
        // ChainedStep of kind 5 and then chains a ContextStep bound to the owner.
        ConversationPath sourceRequest = (ConversationPath) obj;
        NotificationSetupTask notificationSetupTask = this.owner;
        Context context = notificationSetupTask.context;
        TaskRunner taskRunner = new TaskRunner(sourceRequest, context, (byte) 3);
        return new CallableSingle(taskRunner, (byte) 5).transform(new ContextStep(notificationSetupTask, (byte) 0));
    }
}
