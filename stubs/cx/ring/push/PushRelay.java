/*
 * Stand-in for the push relay (the proxy node's /node/pingPush endpoint), which can't be reached
 * from here. A ping names a push key (the registration token of the device to wake), the client id
 * of the sender and the platform; the relay answers as the endpoint does, with an HTTP status, and
 * on success sends that device a push through the push service stand-in, with the sender's client
 * id in its payload. Its HTTP front (serve) takes POST /node/pingPush on the address it is given, a
 * loopback one for this machine; the app's relay setting (the account's proxy server) points there.
 */
package cx.ring.push;

import android.util.Log;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class PushRelay {
    public static final String FROM = "relay";
    public static final String TAG = "PushRelay";

    private static HttpServer server;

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
            Log.w(TAG, "pingPush refused: no key");
            return 400;
        }
        HashMap<String, String> data = new HashMap<>();
        data.put("client_id", request.optString("client_id", ""));
        data.put("platform", request.optString("platform", ""));
        return PushService.send(key, FROM, data) ? 200 : 404;
    }

    /**
     * Serves /node/pingPush over HTTP on the address (port 0 takes a free one), in place of the
     * one served before; returns the address it listens on.
     */
    public static synchronized InetSocketAddress serve(InetSocketAddress address) throws IOException {
        stop();
        server = HttpServer.create(address, 0);
        server.createContext("/node/pingPush", PushRelay::handle);
        server.start();
        return server.getAddress();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private static void handle(HttpExchange exchange) throws IOException {
        try {
            int status = "POST".equals(exchange.getRequestMethod()) ? pingPush(readBody(exchange.getRequestBody())) : 405;
            byte[] reply = ("{\"status\":" + status + "}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(status, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        } finally {
            exchange.close();
        }
    }

    private static String readBody(InputStream in) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            body.write(buffer, 0, n);
        }
        return body.toString("UTF-8");
    }
}
