/*
 * The telecom endpoints of a call as last reported: the one in use (null before any report) and
 * every endpoint available.
 */
package unnamed;

import android.telecom.CallEndpoint;

import java.util.ArrayList;
import java.util.List;

public final class CallEndpointState {
    public CallEndpoint currentEndpoint;
    public List<CallEndpoint> availableEndpoints = new ArrayList<>();
}
