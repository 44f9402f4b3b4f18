/*
 * Gives access to the package manager of a context.
 */
package unnamed;

import android.content.Context;

public final class PackageInfoSource {
    public final Context context;

    public PackageInfoSource(Context context) {
        this.context = context;
    }

    public static PackageInfoSource of(Context context) {
        return new PackageInfoSource(context);
    }
}
