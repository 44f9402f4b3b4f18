/*
 * A view holder whose root view comes from one of three optional binding holders, tried in the
 * order primary, secondary, fallback. Bits 1, 2 and 4 of switchingField mark the primary,
 * secondary and fallback holders as absent. The holders left after masking and a fresh disposable
 * set are stored, and surface and mediaPlayer start as null.
 */
package unnamed;

import android.media.MediaPlayer;
import android.view.Surface;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

public final class VideoPlaybackView extends RecyclerViewHolder {

    public final CompositeDisposable disposables;

    public final TaggedDelegate primaryHolder;
    public final DeviceDetailsMapper secondaryHolder;
    public final DeviceDetailsMapper fallbackHolder;
    public Surface surface;
    public MediaPlayer mediaPlayer;

    public VideoPlaybackView(TaggedDelegate primaryHolder, DeviceDetailsMapper secondaryHolder,
                             DeviceDetailsMapper fallbackHolder, int switchingField) {
        // The root view must be known before super runs, so a static helper repeats the masking
        // that is applied to the fields below.
        super(resolveContainer(primaryHolder, secondaryHolder, fallbackHolder, switchingField));
        if ((switchingField & 1) != 0) {
            primaryHolder = null;
        }
        if ((switchingField & 2) != 0) {
            secondaryHolder = null;
        }
        if ((switchingField & 4) != 0) {
            fallbackHolder = null;
        }
        this.primaryHolder = primaryHolder;
        this.secondaryHolder = secondaryHolder;
        this.fallbackHolder = fallbackHolder;
        disposables = new CompositeDisposable((byte) 0);
    }

    // Picks the first available root view: primary frame, secondary frame, else the fallback layout
    private static ViewGroup resolveContainer(TaggedDelegate primary, DeviceDetailsMapper secondary,
                                              DeviceDetailsMapper fallback, int switchingField) {
        ViewGroup result;
        TaggedDelegate primaryHolder = (switchingField & 1) != 0 ? null : primary;
        DeviceDetailsMapper secondaryHolder = (switchingField & 2) != 0 ? null : secondary;
        DeviceDetailsMapper fallbackHolder = (switchingField & 4) != 0 ? null : fallback;
        // Example: switchingField 1 drops the primary, so the secondary root is used when present.
        // If neither yields a frame, the fallback holder must exist, or getClass throws
        // NullPointerException.
        if (primaryHolder == null || (result = (FrameLayout) primaryHolder.root) == null) {
            FrameLayout layout = null;
            if (secondaryHolder != null) {
                layout = (FrameLayout) secondaryHolder.root;
            }
            if (layout != null) {
                result = layout;
            } else {
                fallbackHolder.getClass();
                result = (RelativeLayout) fallbackHolder.root;
                result.getClass();
            }
        }
        return result;
    }
}
