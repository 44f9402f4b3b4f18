/*
 * Holds the preview implementation a view shows.
 */
package unnamed;

public class PreviewHolder {
    public Object preview;
}
