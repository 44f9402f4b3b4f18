/*
 * The app's alert builder under the name some callers use; it is an AlertDialogBuilder.
 */
package unnamed;

import android.content.Context;

public class AlertBuilder extends AlertDialogBuilder {
    public AlertBuilder(Context context) {
        super(context);
    }
}
