/*
 * Stand-in for androidx.window.extensions.layout.WindowLayoutComponent, the window extensions'
 * source of layout updates that a device vendor's system image provides; no registry serves the
 * extensions library. Listeners added for an activity receive its WindowLayoutInfo.
 */
package androidx.window.extensions.layout;

import android.app.Activity;

import java.util.function.Consumer;

public interface WindowLayoutComponent {
    void addWindowLayoutInfoListener(Activity activity, Consumer<WindowLayoutInfo> consumer);

    void removeWindowLayoutInfoListener(Consumer<WindowLayoutInfo> consumer);
}
