/*
 * The options of a Play services API that takes none.
 */
package unnamed;

import com.google.android.gms.common.api.Api;

public final class FactoryHolder {
    public static final Api.ApiOptions.NoOptions a = Api.ApiOptions.NO_OPTIONS;
}
