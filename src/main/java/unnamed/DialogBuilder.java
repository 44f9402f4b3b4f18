/*
 * The app's dialog builder under the name some callers use; it is an AlertDialogBuilder.
 */
package unnamed;

import android.content.Context;

public class DialogBuilder extends AlertDialogBuilder {
    public DialogBuilder(Context context) {
        super(context);
    }
}
