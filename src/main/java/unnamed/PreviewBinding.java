/*
 * Views of the camera preview screen: its root and the container the preview sits in.
 */
package unnamed;

import android.view.View;

public final class PreviewBinding {
    public final View root;
    public final View previewContainer;

    public PreviewBinding(View root, View previewContainer) {
        this.root = root;
        this.previewContainer = previewContainer;
    }
}
