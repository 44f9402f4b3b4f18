/*
 * A server the app runs on the device itself: the scheme it speaks and the local port it listens
 * on, from which its loopback URL (scheme://127.0.0.1:port) is made.
 */
package unnamed;

public final class LocalServer {
    public final String scheme;
    public final int port;

    public LocalServer(String scheme, int port) {
        this.scheme = scheme;
        this.port = port;
    }
}
