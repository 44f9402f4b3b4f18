/*
 * Component provider whose kind picks what it builds from a DependencyHolder. Kind 0 assembles a
 * HeartbeatTracker; any other kind gives the served FirebaseMessaging instance. Kind 0 uses the
 * qualified key given at construction to look up its Executor.
 */
package unnamed;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.heartbeatinfo.HeartBeatConsumer;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.concurrent.Executor;

public final class MessagingComponentFactory implements ComponentProvider {
    public final byte kind;
    public final QualifiedKey executor;

    public MessagingComponentFactory(QualifiedKey executorKey, byte kind) {
        this.kind = kind;
        this.executor = executorKey;
    }

    @Override
    public final Object create(DependencyHolder dependencyHolder) {
        byte kind = this.kind;
        QualifiedKey executorKey = this.executor;

        switch (kind) {
            case 0: {
                // The tracker receives the context, the app's persistence key, every registered
                // HeartBeatConsumer, a FormattedValue provider and the qualified executor.
                return new HeartbeatTracker((Context) dependencyHolder.get(Context.class),
                        ((FirebaseApp) dependencyHolder.get(FirebaseApp.class)).getPersistenceKey(),
                        dependencyHolder.setOf(QualifiedKey.of(HeartBeatConsumer.class)),
                        dependencyHolder.getProvider(FormattedValue.class),
                        (Executor) dependencyHolder.getQualified(executorKey));
            }
            default: {
                return FirebaseMessaging.getInstance();
            }
        }
    }
}
