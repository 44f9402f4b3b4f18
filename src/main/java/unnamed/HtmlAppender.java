/*
 * Appends output text to an Appendable, turning its IOException into an unchecked one so calls
 * can be chained.
 */
package unnamed;

import java.io.IOException;
import java.io.UncheckedIOException;

public final class HtmlAppender {
    public final Appendable out;

    public HtmlAppender(Appendable out) {
        this.out = out;
    }

    public HtmlAppender append(CharSequence text) {
        try {
            this.out.append(text);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return this;
    }
}
