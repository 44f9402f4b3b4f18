/*
 * What a settings screen offers the pages it hosts: its title, and the view whose scrolling lifts
 * its app bar.
 */
package unnamed;

import android.view.View;

public interface DeviceSettingsContract {
    void setTitle2(CharSequence title);

    void setAppBarScrollTarget(View target);
}
