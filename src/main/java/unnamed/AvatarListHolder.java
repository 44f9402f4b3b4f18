/*
 * A list screen's avatar cache: avatars loaded for its rows, keyed by the row entry's key, and the
 * adapter that is refreshed once one arrives.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class AvatarListHolder {
    public final Map<Object, AvatarDrawable> avatars = new HashMap<>();
    public final ItemAdapter adapter;

    public AvatarListHolder(ItemAdapter adapter) {
        this.adapter = adapter;
    }
}
