/*
 * Yields the longs of every LongSource in a LongSequence in order, wrapping one source at a time
 * in a LongCursor. nextIterator returns the open cursor or opens the next source, advancing index,
 * and returns null when none remain. next clears current once that cursor has no more elements, so
 * the following call moves to the next source.
 */
package unnamed;

import java.util.Iterator;

public final class ChainedLongIterator implements Iterator<Long>
{
	public final LongSequence source;

	public int index;

	public LongCursor current;

	public ChainedLongIterator(LongSequence longSequence)
	{
		this.source = longSequence;
	}

	public final Iterator<Long> nextIterator()
	{
		final LongCursor cur = current;
		if (cur != null) return cur;
		else if (index < this.source.sources.size())
		{
			LongSource s = this.source.sources.get(this.index++);
			s.getClass();
			current = new LongCursor(s);
			return current;
		}
		else return null;
	}

	@Override
	public final boolean hasNext()
	{
		Iterator<Long> cur = nextIterator();
		while (cur != null && !cur.hasNext())
		{
			current = null;
			cur = nextIterator();
		}
		return cur != null;
	}

	@Override
	public final Long next()
	{
		final Long n = nextIterator().next();
		n.getClass();
		final Iterator<Long> iterator = nextIterator();
		if (!iterator.hasNext()) current = null;
		return n;
	}

	@Override
	public final void remove()
	{
		throw new UnsupportedOperationException();
	}
}
