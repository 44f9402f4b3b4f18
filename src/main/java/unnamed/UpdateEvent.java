/*
 * An update (encoded document changes) that the editor page produced and that is to be published.
 */
package unnamed;

public final class UpdateEvent {
    public final byte[] data;

    public UpdateEvent(byte[] data) {
        this.data = data;
    }
}
