/*
 * A settings screen driven by a presenter (T): the injected base fragments fill presenter when
 * they are attached.
 */
package unnamed;

import androidx.preference.PreferenceFragmentCompat;

public abstract class BaseFragment<T> extends PreferenceFragmentCompat {
    public T presenter;
}
