/*
 * Told when a Play services client connects to its service or loses it.
 */
package unnamed;

import com.google.android.gms.common.internal.BaseGmsClient;

public interface ConnectionListener extends BaseGmsClient.BaseConnectionCallbacks {
}
