/*
 * Told when a RecyclerView attaches or detaches a child view; RecyclerView's own attach listener
 * under the names the app's listeners implement.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public interface ChildAttachListener extends RecyclerView.OnChildAttachStateChangeListener {
    void onViewAttached(View view);

    void onViewDetached(View view);

    @Override
    default void onChildViewAttachedToWindow(View view) {
        onViewAttached(view);
    }

    @Override
    default void onChildViewDetachedFromWindow(View view) {
        onViewDetached(view);
    }
}
