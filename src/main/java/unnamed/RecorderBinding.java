/*
 * The views of the voice recorder screen (SettingsFragment) that its callbacks reach.
 */
package unnamed;

import android.view.View;

public final class RecorderBinding {
    /** A cx.ring.views.WaveformView. */
    public final View waveform;

    public RecorderBinding(View waveform) {
        this.waveform = waveform;
    }
}
