/*
 * Builds one of two objects on each get call, chosen by kind. Kind 0 makes a ContextService from
 * the Context stored in the first InstanceFactory and the options from the second. Any other kind
 * makes a BackgroundPool from a new Normalizer and TransformFunction, the default scheduler
 * config, the repository from the first provider, and the second provider itself.
 */
package unnamed;

import android.content.Context;

public final class ProviderFactory implements ValueProvider {
    public final byte kind;
    public final ValueProvider first;
    public final ValueProvider second;

    public ProviderFactory(ValueProvider first, ValueProvider second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object get() {
        final byte kind = this.kind;
        final ValueProvider first = this.first;
        switch (kind) {
            default: {
                final Normalizer normalizer = new Normalizer((byte)21);
                final TransformFunction transform = new TransformFunction((byte)13);
                final DataRepository repository = (DataRepository)((InstanceFactory)first).get();
                return new BackgroundPool(normalizer, transform, SchedulerConfig.DEFAULT, repository, this.second);
            }
            case 0: {
                // The instance field is read directly and get is not called, so the first provider
                // must already hold a Context.
                final Context context = (Context)((InstanceFactory)first).instance;
                return new ContextService(context, (ServiceOptions)((InstanceFactory)this.second).get());
            }
        }
    }
}
