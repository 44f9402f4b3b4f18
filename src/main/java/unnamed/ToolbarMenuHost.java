/*
 * An action bar drawn by a toolbar: the window callback that creates and prepares its menu, and
 * the menu itself. TaskRunnable3 kind 8 rebuilds the menu through the callback.
 */
package unnamed;

import android.view.Menu;
import android.view.Window;

public abstract class ToolbarMenuHost {
    public Window.Callback windowCallback;

    public abstract Menu getMenu();
}
