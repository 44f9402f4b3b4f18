/*
 * A location shared in a call: who sent it (peer) in which account and call, when, and either a
 * position (latitude, longitude) or, for type "Stop", the end of sharing. parse reads it from the
 * JSON body of an application/geo message: "type" ("Position" when absent), "time" (now when
 * absent), "lat" and "long"; a body of another type or without coordinates gives null.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class GeoLocation {
    public final String accountId;
    public final String callId;
    public final ContactAccount peer;
    public final long time;
    public final boolean stop;
    public double latitude;
    public double longitude;

    public GeoLocation(String accountId, String callId, ContactAccount peer, long time, boolean stop) {
        this.accountId = accountId;
        this.callId = callId;
        this.peer = peer;
        this.time = time;
        this.stop = stop;
    }

    public static GeoLocation parse(String accountId, String callId, ContactAccount peer, String body) throws JSONException {
        JSONObject json = new JSONObject(body);
        String type = json.has("type") ? json.getString("type") : null;
        long time = json.has("time") ? json.getLong("time") : System.currentTimeMillis();
        if ("Stop".equals(type)) {
            return new GeoLocation(accountId, callId, peer, time, true);
        }
        if ((type != null && !type.equalsIgnoreCase("Position")) || !json.has("lat") || !json.has("long")) {
            return null;
        }
        GeoLocation location = new GeoLocation(accountId, callId, peer, time, false);
        location.latitude = json.getDouble("lat");
        location.longitude = json.getDouble("long");
        return location;
    }
}
