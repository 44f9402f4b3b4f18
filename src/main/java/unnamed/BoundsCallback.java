/*
 * Gives a bounds search the edges of a parent and of its children along one axis.
 */
package unnamed;

import android.view.View;

public interface BoundsCallback {
    View childAt(int index);

    int parentStart();

    int parentEnd();

    int childStart(View view);

    int childEnd(View view);
}
