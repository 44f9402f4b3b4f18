/*
 * The app's names for recyclerview's ListUpdateCallback: a computed diff hands its inserts,
 * removals, moves and changes to these methods.
 */
package unnamed;

import androidx.recyclerview.widget.ListUpdateCallback;

public interface RangeUpdateCallback extends ListUpdateCallback {
    void onRangeInserted(int position, int count);

    void onRangeRemoved(int position, int count);

    void onRangeMoved(int fromPosition, int toPosition);

    void notifyRangeChanged(int position, int count, Object payload);

    @Override
    default void onInserted(int position, int count) {
        onRangeInserted(position, count);
    }

    @Override
    default void onRemoved(int position, int count) {
        onRangeRemoved(position, count);
    }

    @Override
    default void onMoved(int fromPosition, int toPosition) {
        onRangeMoved(fromPosition, toPosition);
    }

    @Override
    default void onChanged(int position, int count, Object payload) {
        notifyRangeChanged(position, count, payload);
    }
}
