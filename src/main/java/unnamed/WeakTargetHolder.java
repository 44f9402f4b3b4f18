/*
 * Keeps a TargetCallback only weakly, next to an active flag and a count, so the holder does not
 * stop the callback being collected.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class WeakTargetHolder {

    public boolean active;

    public final WeakReference target;

    public int refCount;

    public WeakTargetHolder(int count, TargetCallback target) {
        this.target = new WeakReference<>(target);
        this.refCount = count;
    }
}
