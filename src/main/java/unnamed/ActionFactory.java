/*
 * Declares creation of an ActionHandle from either an Activity or a Context, with ActionOptions.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

public interface ActionFactory {
    ActionHandle createForActivity(Activity act, ActionOptions options);

    ActionHandle createForContext(Context ctx, ActionOptions options);
}
