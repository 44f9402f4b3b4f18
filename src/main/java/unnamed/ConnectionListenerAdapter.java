/*
 * One listener for both outcomes of a Play services client's connection: connected (or suspended)
 * and failed.
 */
package unnamed;

import com.google.android.gms.common.internal.BaseGmsClient;

public interface ConnectionListenerAdapter extends BaseGmsClient.BaseConnectionCallbacks, BaseGmsClient.BaseOnConnectionFailedListener {
}
