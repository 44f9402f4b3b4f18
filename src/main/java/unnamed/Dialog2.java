/*
 * A dialog an activity keeps as its active one.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;

public class Dialog2 extends Dialog {
    public Dialog2(Context context) {
        super(context);
    }
}
