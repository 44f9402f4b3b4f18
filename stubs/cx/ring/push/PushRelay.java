/*
 * Stand-in for the push relay (the proxy node's /node/pingPush endpoint), which can't be reached
 * from here. A ping names a push key (the registration token of the device to wake), the client id
 * of the sender and the platform; the relay answers as the endpoint does, with an HTTP status, and
 * on success sends that device a push through the push service stand-in, with the sender's client
 * id in its payload.
 */
package cx.ring.push;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class PushRelay {
    public static final String FROM = "relay";

    private PushRelay() {
    }

    /**
     * Handles the JSON body of a ping: 200 when the push went out, 400 for a body without a key,
     * 404 when no device holds that key.
     */
    public static int pingPush(String body) {
        JSONObject request;
        try {
            request = new JSONObject(body);
        } catch (JSONException e) {
            return 400;
        }
        String key = request.optString("key", "");
        if (key.isEmpty()) {
            return 400;
        }
        HashMap<String, String> data = new HashMap<>();
        data.put("client_id", request.optString("client_id", ""));
        data.put("platform", request.optString("platform", ""));
        return PushService.send(key, FROM, data) ? 200 : 404;
    }
}
