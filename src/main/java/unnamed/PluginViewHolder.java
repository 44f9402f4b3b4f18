/*
 * A row of the chat handler list: the handler's name, its checkbox and its icon, and the handler
 * that row actions go to. selected is the PluginInfo the row shows.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

public final class PluginViewHolder extends ItemHolder {
    public final TypedActionHandler handler;
    public final TextView nameView;
    public final CheckBox checkBox;
    public final ImageView iconView;
    public PluginInfo selected;

    public PluginViewHolder(View itemView, TypedActionHandler handler) {
        super(itemView);
        this.handler = handler;
        this.nameView = (TextView) find(itemView, TextView.class);
        this.checkBox = (CheckBox) find(itemView, CheckBox.class);
        this.iconView = (ImageView) find(itemView, ImageView.class);
    }

    /** The first view of the given class in the row, depth first; a name view is a TextView that is not a CheckBox. */
    private static View find(View view, Class type) {
        if (type.isInstance(view) && !(type == TextView.class && view instanceof CheckBox)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
