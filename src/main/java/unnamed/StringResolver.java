/*
 * Looks up string resources by name in the package that owns a fixed resource ID, returning null
 * when no such string exists.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import cx.ring.R;

public class StringResolver {
    public final Resources resources;
    public final String packageName;

    public StringResolver(Context context) {
        ArgumentPreconditions.checkNotNull(context);
        resources = context.getResources();
        // Taking the package from a known resource scopes every lookup to that package.
        packageName = resources.getResourcePackageName(R.string.package_anchor);
    }

    public final String getStringByName(String str) {
        Resources resources = this.resources;
        int id = resources.getIdentifier(str, "string", packageName);
        // getIdentifier returns 0 for an unknown name, which becomes null here rather than an
        // exception.
        if (id == 0) {
            return null;
        }
        return resources.getString(id);
    }
}
