/*
 * The views of LocationMapFragment: the map, with the time left of the user's own sharing over it
 * (gone while she shares nothing with the conversation).
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.osmdroid.views.MapView;

public final class MapBinding {
    public final FrameLayout root;
    public final MapView map;
    public final TextView timeLeft;

    public MapBinding(FrameLayout root, MapView map, TextView timeLeft) {
        this.root = root;
        this.map = map;
        this.timeLeft = timeLeft;
    }

    public static MapBinding create(Context context) {
        FrameLayout root = new FrameLayout(context);
        MapView map = new MapView(context);
        root.addView(map);
        TextView timeLeft = new TextView(context);
        timeLeft.setVisibility(View.GONE);
        timeLeft.setBackgroundColor(0xCC000000);
        timeLeft.setTextColor(0xFFFFFFFF);
        root.addView(timeLeft, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        return new MapBinding(root, map, timeLeft);
    }

    public View getRoot() {
        return root;
    }
}
