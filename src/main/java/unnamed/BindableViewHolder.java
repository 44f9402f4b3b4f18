/*
 * A view holder that can be bound to a view: ViewBinder.bindView hands it the view, for example a
 * grid's newly selected child, with a flag the holder passes on (true when the change should be
 * reported).
 */
package unnamed;

import android.view.View;

public interface BindableViewHolder {
    void bindView(View view, boolean notify);
}
