/*
 * How the editor shows a peer working on the same document: a label and a colour (0xRRGGBB).
 */
package unnamed;

public final class PeerInfo {
    public final String label;
    public final int color;

    public PeerInfo(String label, int color) {
        this.label = label;
        this.color = color;
    }
}
