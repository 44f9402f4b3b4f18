/*
 * Owns a view that slides horizontally; update is told the offset, visibility and duration to
 * apply, and shows or hides the view accordingly.
 */
package unnamed;

import android.view.View;

public class TranslationController {
    public final View view;
    public float offset;
    public int duration;

    public TranslationController(View view) {
        this.view = view;
    }

    public void update(float offset, boolean visible, int duration) {
        this.offset = offset;
        this.duration = duration;
        this.view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
