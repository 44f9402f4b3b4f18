/*
 * The observers of an item list (leanback's ObjectAdapter data observers): reset tells each of them
 * that the whole list changed.
 */
package unnamed;

import android.database.Observable;

import androidx.leanback.widget.ObjectAdapter;

/**
 * Passes item-list changes on to every registered leanback DataObserver: each method walks the
 * observer list it gets from Observable and forwards the same positions, count or payload to the
 * matching callback, while reset reports that the whole list changed. kind is the tag it was made
 * with.
 */
public final class ResettableBuffer extends Observable<ObjectAdapter.DataObserver> {
    public final byte kind;

    public ResettableBuffer(byte kind) {
        this.kind = kind;
    }

    public final void rangeChangedWithPayload(int positionStart, int itemCount, Object payload) {
        // Walks from the last observer down, so an observer that unregisters itself in its
        // callback does not shift the ones still to be told; the other methods loop the same way.
        for (int i = mObservers.size() - 1; i >= 0; i--) {
            mObservers.get(i).onItemRangeChanged(positionStart, itemCount, payload);
        }
    }

    public final void rangeInserted(int positionStart, int itemCount) {
        for (int i = mObservers.size() - 1; i >= 0; i--) {
            mObservers.get(i).onItemRangeInserted(positionStart, itemCount);
        }
    }

    public final void rangeRemoved(int positionStart, int itemCount) {
        for (int i = mObservers.size() - 1; i >= 0; i--) {
            mObservers.get(i).onItemRangeRemoved(positionStart, itemCount);
        }
    }

    public final void rangeMoved(int fromPosition, int toPosition) {
        for (int i = mObservers.size() - 1; i >= 0; i--) {
            mObservers.get(i).onItemMoved(fromPosition, toPosition);
        }
    }

    public final void reset() {
        for (int i = mObservers.size() - 1; i >= 0; i--) {
            mObservers.get(i).onChanged();
        }
    }
}
