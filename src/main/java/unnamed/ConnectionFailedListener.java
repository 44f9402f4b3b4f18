/*
 * Told when a Play services client fails to connect to its service.
 */
package unnamed;

import com.google.android.gms.common.internal.BaseGmsClient;

public interface ConnectionFailedListener extends BaseGmsClient.BaseOnConnectionFailedListener {
}
