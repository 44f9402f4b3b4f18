/*
 * A surface that a camera stream draws into, known by its image format and size before the
 * surface itself exists; the surface is handed out as a future. acquire and release count the
 * users of the surface.
 */
package unnamed;

import android.util.Size;

import com.google.common.util.concurrent.ListenableFuture;


public class ContactItem {
    public final int format;
    public final Size size;
    public int useCount;
    public boolean closed;

    public ContactItem(int format, Size size) {
        this.format = format;
        this.size = size;
    }

    /** A contact list row (kind-9 MultiActionHandler): the contact's id, name, avatar and presence. */
    public String id;
    public String name;
    public AvatarDrawable avatar;
    public Options presence;

    public ContactItem(String id, String name, AvatarDrawable avatar, Options presence) {
        this(0, null);
        this.id = id;
        this.name = name;
        this.avatar = avatar;
        this.presence = presence;
    }

    /** A plain surface description has no surface to give: its future fails. */
    public ListenableFuture getSurfaceFuture() {
        androidx.concurrent.futures.ResolvableFuture future = androidx.concurrent.futures.ResolvableFuture.create();
        future.setException(new SurfaceClosedException("No surface for " + size, this));
        return future;
    }

    /** The surface as a future, for those waiting until it exists. */
    public final ListenableFuture observe() {
        return getSurfaceFuture();
    }

    /** Counts one more user; a closed surface can't be used any more. */
    public final void acquire() throws SurfaceClosedException {
        synchronized (this) {
            if (closed) {
                throw new SurfaceClosedException("Cannot begin use on a closed surface.", this);
            }
            useCount++;
        }
    }

    public final void release() {
        synchronized (this) {
            if (useCount == 0) {
                throw new IllegalStateException("Decrementing use count occurs more times than incrementing");
            }
            useCount--;
        }
    }

    /** Closes the surface: no new use can begin; uses already begun go on. */
    public final void dispose() {
        synchronized (this) {
            closed = true;
        }
    }

    /** The deferred close of the surface (TaskRunnable2 kind 20), as dispose. */
    public final void update() {
        dispose();
    }
}
