/*
 * A lifecycle that observers join and leave, reached through a NavigatorProvider.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

public abstract class Navigator extends Lifecycle {
}
