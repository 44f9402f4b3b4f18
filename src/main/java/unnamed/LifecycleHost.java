/*
 * Something with an AndroidX lifecycle, handed to ActivityLifecycleObserver's callbacks.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

public interface LifecycleHost extends LifecycleOwner {
}
