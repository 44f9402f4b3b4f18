/*
 * Watches the client's lifecycle and drops the prompt view model's callback when the client is
 * destroyed, so a late result does not reach a dead client. The view model is held weakly.
 */
package unnamed;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.lang.ref.WeakReference;

public final class ViewModelObserver implements DefaultLifecycleObserver {
    public final WeakReference<PromptViewModel> viewModel;

    public ViewModelObserver(PromptViewModel viewModel) {
        this.viewModel = new WeakReference<>(viewModel);
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        PromptViewModel model = viewModel.get();
        if (model != null) {
            model.callback = null;
        }
    }
}
