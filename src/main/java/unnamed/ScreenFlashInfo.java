/*
 * The screen flash a controller may use for front-camera pictures: the window whose brightness
 * it raises, null while no preview view has given one.
 */
package unnamed;

import android.view.Window;

public final class ScreenFlashInfo {
    public final Window window;

    public ScreenFlashInfo(Window window) {
        this.window = window;
    }
}
