/*
 * Sizes in pixels used when drawing Markdown: block quote bar width, block margin, bullet width
 * and gap, divider (thematic break) height and code block border width.
 */
package unnamed;

public final class Spacing {
    public int blockQuoteWidth;
    public int blockMargin;
    public int bulletWidth;
    public int bulletGap;
    public int dividerHeight;
    public int codeBorderWidth;
}
