/*
 * A profile as read from a vCard: the display name and the picture's bytes, each null when the
 * card has none.
 */
package unnamed;

public final class SocketServer {
    public final String name;
    public final byte[] photo;

    public SocketServer(String name, byte[] photo) {
        this.name = name;
        this.photo = photo;
    }
}
