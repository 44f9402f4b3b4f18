/*
 * The app's name for a ViewModel factory: the factory a fragment or activity hands out by
 * default, so it is androidx's ViewModelProvider.Factory.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;

public interface ViewModelFactory extends ViewModelProvider.Factory {
}
