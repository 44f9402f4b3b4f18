/*
 * A fragment driven by a presenter (T) through a view interface (V).
 */
package unnamed;

import androidx.fragment.app.Fragment;

public abstract class BindingFragment<T, V> extends Fragment {
    public T presenter;

    public T getPresenter() {
        return presenter;
    }

    /** The screen's presenter, as its view model. */
    public T getViewModel() {
        return presenter;
    }
}
