/*
 * Work a screen starts, in its view's lifecycle scope, once its view exists; kind picks which.
 * 1 - the profile screen follows its view model's account: each new AccountState's status is
 *     shown in the user status text while the view lives.
 */
package unnamed;

import android.widget.TextView;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowCollector;

public final class ViewCreatedTask implements Function2<CoroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object> {
    public final Object target;
    public final Object argument;
    public final byte kind;

    public ViewCreatedTask(Object target, Object argument, byte kind) {
        this.target = target;
        this.argument = argument;
        this.kind = kind;
    }

    @Override
    public Object invoke(CoroutineScope scope, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        ProfileFragment fragment = (ProfileFragment) target;
        ProfileViewModel model = (ProfileViewModel) fragment.viewModel.getValue();
        FlowCollector<Object> collector = (value, next) -> {
            ValueHolder binding = fragment.binding;
            if (binding != null) {
                ((TextView) binding.fifth).setText(((AccountState) value).status);
            }
            return kotlin.Unit.INSTANCE;
        };
        // Collecting never ends by itself: it stops when the view's scope is cancelled.
        return model.account.flow.collect(collector, continuation);
    }
}
