/*
 * A Play services API client: the served GoogleApi bound to one API descriptor, with its options
 * and settings. context is the application context the client was built from.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;

public class ApiClient extends GoogleApi {
    public final Context context;

    public ApiClient(Context context, Api api, Api.ApiOptions options, GoogleApi.Settings settings) {
        super(context, api, options, settings);
        this.context = context.getApplicationContext();
    }
}
