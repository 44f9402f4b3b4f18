/*
 * Accumulates the rendered width of appended text by adding the paint's measureText for each
 * chunk; width starts at zero and is never reset.
 */
package unnamed;

public final class TextWidthMeasurer extends TextSink {
    public float width;
    public final TransferListener host;

    public TextWidthMeasurer(TransferListener host) {
        this.width = 0.0f;
        this.host = host;
    }

    @Override
    public final void appendText(String text) {
        float x = this.width;
        x+= ((TextPaintHolder)host.state).paint.measureText(text);
        this.width = x;
    }
}
