/*
 * Click handlers of the app's buttons; kind picks the job:
 * 15 - the plugin list's add button: lets the user pick a plugin file, whose result the fragment
 *      gets back under request code 42.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

public final class TaggedClickListener implements View.OnClickListener {
    /** The request code the picked plugin file comes back under. */
    public static final int PICK_PLUGIN_REQUEST = 42;

    public final Object target;
    public final byte kind;

    public TaggedClickListener(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        Fragment fragment = (Fragment) target;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                .addCategory(Intent.CATEGORY_OPENABLE)
                .setType("*/*");
        fragment.startActivityForResult(intent, PICK_PLUGIN_REQUEST);
    }
}
