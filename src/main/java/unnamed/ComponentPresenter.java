/*
 * A base class whose two untyped fields, primary and secondary, hold a different pair of objects
 * depending on which constructor ran. Pairs include a Context with a data class, a
 * ConnectivityReceiver with a ComponentHost, a ResettableBuffer with a PresenterSelector, a
 * ViewHolderState with a CancelSignal, and a CompositeDisposable with a WeakReference. Each final
 * method casts the fields to the types it expects, so it works only on an instance set up for that
 * use. Other methods do span-grid arithmetic driven by the overridable getSpanSize.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.net.Uri;
import android.util.SparseIntArray;
import android.view.MenuItem;
import android.view.View;

import java.io.File;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

public abstract class ComponentPresenter implements Presenter {

    public Object primary;
    public Object secondary;

    public ComponentPresenter(Context context) {
        this.primary = context;
    }

    public ComponentPresenter(ComponentHost proxy) {
        this.secondary = proxy;
    }

    /**
     * Fills secondary with capacity new TransformParams; a capacity of zero leaves an empty list.
     */
    public ComponentPresenter(int capacity) {
        this.secondary = new ArrayList();
        for (int i = 0; i < capacity; i++) {
            ((ArrayList) this.secondary).add(new TransformParams());
        }
    }

    public ComponentPresenter(Object store, Object dataClass) {
        this.primary = store;
        this.secondary = dataClass;
    }

    /**
     * Kind 4 creates two SparseIntArrays, which clearSparseArray expects. Kind 6 creates a
     * ResettableBuffer and kind 8 a CompositeDisposable. Any other value creates an ArrayPools
     * entry and a SparseTable.
     */
    public ComponentPresenter(byte kind) {
        switch (kind) {
            case 4:
                this.primary = new SparseIntArray();
                this.secondary = new SparseIntArray();
                break;
            case 6:
                this.primary = new ResettableBuffer((byte) 0);
                break;
            case 8:
                this.primary = new CompositeDisposable((byte) 0);
                break;
            default:
                this.primary = ArrayPools.create(1);
                this.secondary = new SparseTable();
        }
    }

    /**
     * The buffer is created first and secondary is still null, so this first setSelector call does
     * not reset the buffer.
     */
    public ComponentPresenter(PresenterSelector selector) {
        this.primary = new ResettableBuffer((byte) 0);
        setSelector(selector);
    }

    // Each subclass overrides only the methods of the base it stands for; the others throw, as an
    // unimplemented abstract method would.
    public void prepare() {
        throw new AbstractMethodError();
    }

    /**
     * After dropping the weak reference, primary is always cleared as a CompositeDisposable, even
     * when no reference was held.
     */
    public void releaseReference() {
        Reference ref = (WeakReference) this.secondary;
        if (ref != null) {
            ref.clear();
            this.secondary = null;
        }

        ((CompositeDisposable) this.primary).clear();
    }

    public void reset() {
        throw new AbstractMethodError();
    }

    public void onRelease() {
    }

    public void setReference(Object value) {
        this.secondary = new WeakReference(value);
    }

    public void setup() {
        throw new AbstractMethodError();
    }

    public void onCustomize(AnimationEndCallback layout) {
    }

    public int size() {
        throw new AbstractMethodError();
    }

    public void onRegister() {
        throw new AbstractMethodError();
    }

    /**
     * unregisterReceiver throws IllegalArgumentException for a receiver that is not registered;
     * swallowing it lets this method run more than once. Nulling primary makes the next register
     * build a new receiver.
     */
    public final void unregisterReceiver() {
        ConnectivityReceiver receiver = (ConnectivityReceiver) this.primary;
        if (receiver != null) {
            try {
                ((ComponentHost) this.secondary).context.unregisterReceiver(receiver);
            } catch (IllegalArgumentException ignored) {
            }

            this.primary = null;
        }

    }

    public IntentFilter createFilter() {
        throw new AbstractMethodError();
    }

    public void onRecycle() {
    }

    /**
     * complete() runs only when this removal empties the set, so removing the same signal twice
     * cannot complete the owner twice.
     */
    public final void removeFromSet() {
        ViewHolderState owner = (ViewHolderState) this.primary;
        CancelSignal transform = (CancelSignal) this.secondary;
        boolean removed = owner.cancelSignals.remove(transform);
        if (!removed) {
        } else {
            if (owner.cancelSignals.isEmpty()) {
                owner.complete();
            }

        }
    }

    public Object getItem(int position) {
        throw new AbstractMethodError();
    }

    /**
     * Items that are not SupportMenuItem pass through unchanged. The cache is created lazily, so
     * each SupportMenuItem is wrapped once and later calls return the same wrapper.
     */
    public final MenuItem wrapMenuItem(MenuItem item) {
        if (item instanceof SupportMenuItem) {
            SupportMenuItem wrapper = (SupportMenuItem) item;
            MenuItemCache cache = (MenuItemCache) this.secondary;
            if (cache == null) {
                MenuItemCache cache2 = new MenuItemCache(0);
                this.secondary = cache2;
                cache = cache2;
            }

            MenuItem menuItem = (MenuItem) cache.get(wrapper);
            if (menuItem == null) {
                menuItem = (MenuItem) (new MenuItemWrapper((Context) this.primary, wrapper));
                ((MenuItemCache) this.secondary).put(wrapper, menuItem);
            }

            return menuItem;
        } else {
            return item;
        }
    }

    public final void clearSparseArray() {
        ((SparseIntArray) this.primary).clear();
    }

    public final Object getReference() {
        WeakReference ref = (WeakReference) this.secondary;
        return ref != null ? ref.get() : null;
    }

    /** The view this presenter is bound to (the reference), or null. */
    public final Object getView() {
        return getReference();
    }

    public int getItemType() {
        throw new AbstractMethodError();
    }

    /**
     * A null selector throws. Replacing an existing selector resets the buffer; the first
     * assignment does not.
     */
    public final void setSelector(PresenterSelector presenter) {
        if (presenter != null) {
            boolean init = (PresenterSelector) this.secondary != null;
            this.secondary = presenter;
            if (init) {
                this.resetState();
            }

        } else {
            InteractionRowMapper.throwIllegalArgument("Presenter selector must not be null");
        }
    }

    public final void resetState() {
        ((ResettableBuffer) this.primary).reset();
    }

    /**
     * unregisterReceiver runs first and nulls primary, so each call registers a new receiver. A
     * filter with no actions leaves nothing registered.
     */
    public final void register() {
        this.unregisterReceiver();
        IntentFilter filter = this.createFilter();
        if (filter.countActions() == 0) {
        } else {
            ConnectivityReceiver receiver = (ConnectivityReceiver) this.primary;
            if (receiver == null) {
                ConnectivityReceiver created = new ConnectivityReceiver(this, (byte) 0);
                this.primary = created;
                receiver = created;
            }

            ((ComponentHost) this.secondary).context.registerReceiver(receiver, filter);
        }
    }

    public final boolean isVisibilityCompatible() {
        ViewHolderState owner = (ViewHolderState) this.primary;
        View view = owner.target.getView();
        float alpha = view.getAlpha();
        // State codes: 2 visible, 3 gone, 4 invisible (also when fully transparent)
        int state = 4;
        // A view that is VISIBLE (0) but has alpha 0 stays at state 4. Otherwise INVISIBLE (4)
        // keeps 4, GONE (8) gives 3, VISIBLE gives 2, and any other value throws.
        if (alpha != 0.0F || view.getVisibility() != 0) {
            int visibility = view.getVisibility();
            if (visibility != 0) {
                if (visibility != 4) {
                    if (visibility != 8) {
                        InteractionRowMapper.throwIllegalArgument(StringFormat.concat(visibility, "Unknown visibility "));
                        return false;
                    }
                    state = 3;
                }
            } else {
                state = 2;
            }
        }

        int finalState = owner.finalState;
        // The states are compatible when equal or when neither is visible. For example, gone (3)
        // against invisible (4) passes, but visible (2) against gone does not.
        return state == finalState || state != 2 && finalState != 2;
    }

    /**
     * Returns the row index of the item at position count. Span sizes are added item by item; a
     * row that is exactly full starts a new row, and an overflowing item counts a row and opens
     * the next row with itself. For example, with spanCount 3, spans of 1 and count 3, the loop
     * ends with one full row and offset 0, and 1 + 0 ≤ 3, so the result is 1.
     */
    public final int countSpanRows(int count, int spanCount) {
        int span = this.getSpanSize(count);
        int count2 = 0;
        int row = 0;
        for (int ix = 0; ix < count; ++ix) {
            int other = this.getSpanSize(ix);
            row += other;
            if (row == spanCount) {
                ++count2;
                row = 0;
            } else if (row > spanCount) {
                ++count2;
                row = other;
            }
        }

        if (span + row > spanCount) {
            ++count2;
        }

        return count2;
    }

    public int getSpanSize(int position) {
        return 1;
    }

    /**
     * Returns the column where the item at position starts, or 0 when it fills the whole row or
     * wraps to a new row. With spanCount 3 and spans [1,1,1], position 2 gives offset 2 and 1 + 2
     * ≤ 3, so the result is 2. With spans [2,2], position 1 gives 2 + 2 > 3, so the result is 0.
     */
    public int getRemainderOffset(int position, int spanCount) {
        int rowIndex = this.getSpanSize(position);
        if (rowIndex == spanCount) {
            return 0;
        } else {
            int offset = 0;
            for (int ix = 0; ix < position; ++ix) {
                int other = this.getSpanSize(ix);
                offset += other;
                if (offset == spanCount) {
                    offset = 0;
                } else if (offset > spanCount) {
                    offset = other;
                }
            }

            if (rowIndex + offset <= spanCount) {
                return offset;
            }

            return 0;
        }
    }

    public ComponentPresenter() {
    }

    /**
     * Divides by last minus first. For example, value 15, first 10 and last 20 gives
     * 5/10 = 0.5, clamped to [0, 1].
     */
    public static float clampedRatio(int value, int first, int last) {
        return GeneralUtils.clampFloat((float) (value - first) / (float) (last - first), 0.0F, 1.0F);
    }

    /**
     * Expects the (store, dataClass) constructor: primary is the Context, and secondary is the
     * data class used to find both the File and the Uri loaders.
     */
    @Override
    public final ModelLoader createLoader(MultiActionHolder build) {
        Class dataClass;
        return new MultiModelLoader((Context) this.primary, build.findModelLoader(File.class, dataClass = (Class) this.secondary), build.findModelLoader(Uri.class, dataClass), dataClass);
    }
}
