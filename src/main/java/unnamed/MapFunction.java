/*
 * A task over a map, run when a single-value source built on it is subscribed. Kind 6 reads a
 * conversation's info map into the profile it shows: "title" as the name, "description", and the
 * picture from the base64 image in "avatar" (null when absent or not an image).
 */
package unnamed;

import android.graphics.BitmapFactory;
import android.util.Base64;

import java.util.Map;
import java.util.concurrent.Callable;

public final class MapFunction implements Callable<Object> {
    public final Map map;
    public final byte kind;

    public MapFunction(Map map, byte kind) {
        this.map = map;
        this.kind = kind;
    }

    @Override
    public final Object call() {
        String avatar = (String) map.get("avatar");
        Object picture = null;
        if (avatar != null && !avatar.isEmpty()) {
            byte[] data = Base64.decode(avatar, Base64.DEFAULT);
            picture = BitmapFactory.decodeByteArray(data, 0, data.length);
        }
        return new EmptyResults((String) map.get("title"), (String) map.get("description"), picture);
    }
}
