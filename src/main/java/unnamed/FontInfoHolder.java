/*
 * The emoji font configuration found on the device: loader fetches the font.
 */
package unnamed;

public final class FontInfoHolder {
    public final FontRequestWorker loader;

    public FontInfoHolder(FontRequestWorker loader) {
        this.loader = loader;
    }
}
