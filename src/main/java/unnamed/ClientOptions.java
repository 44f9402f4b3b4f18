/*
 * The default settings of a Play services API client (main looper, default exception mapper).
 */
package unnamed;

import com.google.android.gms.common.api.GoogleApi;

public final class ClientOptions {
    public static final GoogleApi.Settings b = GoogleApi.Settings.DEFAULT_SETTINGS;
}
