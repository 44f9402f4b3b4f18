/*
 * The ranges of input between delimiters, found one after another by nextMatch: given the text and
 * a start index, it returns the next delimiter as (index, length), or null when none is left. A
 * positive limit caps the number of ranges, the last one taking the rest of the text.
 */
package unnamed;

import java.util.Iterator;

public final class CharSequenceInput implements Iterable {
    public final CharSequence input;
    public final int limit;
    public final TwoArgFunction nextMatch;

    public CharSequenceInput(CharSequence input, int limit, TwoArgFunction nextMatch) {
        this.input = input;
        this.limit = limit;
        this.nextMatch = nextMatch;
    }

    @Override
    public Iterator iterator() {
        return new RegexMatchIterator(this);
    }
}
