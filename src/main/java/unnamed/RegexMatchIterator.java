/*
 * Lazily splits the input into index ranges separated by matches of its nextMatch function, with
 * an optional limit on the number of ranges. state is -1 when the next range is not computed yet,
 * 1 when nextRange holds it, and 0 when iteration is over. hasNext and next both call calcNext on
 * demand, and next resets state to -1. A searchPos of -1 marks that the tail range was already
 * produced.
 */
package unnamed;

import java.util.Iterator;

public final class RegexMatchIterator implements Iterator, MappedMarker {
    public final CharSequenceInput sequence;
    public int searchPos;
    public int lastEnd;
    public IndexRange nextRange;
    public int matchCount;
    public int state = -1;

    public RegexMatchIterator(CharSequenceInput charSequenceInput) {
        this.sequence = charSequenceInput;
        this.searchPos = this.lastEnd = DelayUtils.coerceIn(0, 0, charSequenceInput.input.length());
    }

    public final void calcNext() {
        CharSequenceInput charSequenceInput = this.sequence;
        CharSequence charSequence = charSequenceInput.input;
        int i3 = this.searchPos;
        if (i3 < 0) {
            this.state = 0;
            this.nextRange = null;
            return;
        }
        // matchCount is incremented only when limit is positive. With limit 2, the second call
        // reaches 2 and returns the tail, so at most limit ranges are produced.
        int i4 = charSequenceInput.limit;
        // once the limit is reached or the input is exhausted, the rest becomes the last range
        if (i4 > 0 && ++this.matchCount >= i4 || i3 > charSequence.length()) {
            Object empty = IndexRange.EMPTY;
            int start = this.lastEnd;
            charSequence.getClass();
            // The tail range ends at the last character index; e.g. lastEnd 2 in a 5-character
            // input gives 2..4.
            int end = charSequence.length() - 1;
            this.nextRange = new IndexRange(start, end, 1);
            this.searchPos = -1;
        } else {
            ContactBinding h = (ContactBinding) charSequenceInput.nextMatch.invoke(charSequence, this.searchPos);
            if (h == null) {
                Object empty = IndexRange.EMPTY;
                int start = this.lastEnd;
                charSequence.getClass();
                int end = charSequence.length() - 1;
                this.nextRange = new IndexRange(start, end, 1);
                this.searchPos = -1;
            } else {
                int intValue = ((Number) h.first).intValue();
                int intValue2 = ((Number) h.second).intValue();
                this.nextRange = DelayUtils.until(this.lastEnd, intValue);
                // The next segment starts after the match. For an empty match the search moves one
                // position further, so the same position is not matched forever.
                int i5 = intValue + intValue2;
                this.lastEnd = i5;
                this.searchPos = i5 + (intValue2 == 0 ? 1 : 0);
            }
        }
        this.state = 1;
    }

    @Override
    public final boolean hasNext() {
        if (this.state == -1) {
            calcNext();
        }
        if (this.state == 1) {
            return true;
        }
        return false;
    }

    @Override
    public final Object next() {
        if (this.state == -1) {
            calcNext();
        }
        if (this.state != 0) {
            IndexRange range = this.nextRange;
            range.getClass();
            this.nextRange = null;
            this.state = -1;
            return range;
        }
        InteractionRowMapper.throwNoSuchElementEmpty();
        return null;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
