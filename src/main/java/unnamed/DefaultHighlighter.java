/*
 * The code highlighter a Markdown setup uses when none is set (kind 24).
 */
package unnamed;

public final class DefaultHighlighter {
    public final byte kind;

    public DefaultHighlighter(byte kind) {
        this.kind = kind;
    }
}
