/*
 * Receives the text chunks of an SVG text element as it is laid out.
 */
package unnamed;

public abstract class TextSink {
    public abstract void appendText(String text);
}
