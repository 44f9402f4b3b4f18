/*
 * The views of the conversation screen's voice recorder: root, the bar it replaces while
 * recording, and recorderView, the recorder itself.
 */
package unnamed;

import android.view.View;

public final class VoiceRecorderBinding {
    public final View root;
    public final View recorderView;

    public VoiceRecorderBinding(View root, View recorderView) {
        this.root = root;
        this.recorderView = recorderView;
    }
}
