/*
 * Component provider whose kind picks what it builds from a DependencyHolder. Kind 0 assembles a
 * HeartbeatTracker; any other kind delegates to FirebaseMessagingRegistrar.a. The qualified key
 * given at construction is passed on either path, and kind 0 uses it to look up its Executor.
 */
package unnamed;

import android.content.Context;

import com.google.firebase.messaging.FirebaseMessagingRegistrar;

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
                // The tracker receives the context, the key from Dependencies, every registered
                // StepHandler, a FormattedValue provider and the qualified executor.
                return new HeartbeatTracker((Context) dependencyHolder.get(Context.class),
                        ((Dependencies) dependencyHolder.get(Dependencies.class)).getKey(),
                        dependencyHolder.setOf(QualifiedKey.of(StepHandler.class)),
                        dependencyHolder.getProvider(FormattedValue.class),
                        (Executor) dependencyHolder.getQualified(executorKey));
            }
            default: {
                return FirebaseMessagingRegistrar.a(executorKey, (DependencyHolder) dependencyHolder);
            }
        }
    }
}
