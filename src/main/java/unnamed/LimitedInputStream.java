/*
 * Input filter that, after mark(n), lets at most n more bytes be read or skipped, so a later reset
 * stays within the marked range. remainingLimit is Integer.MIN_VALUE while no mark is active, is
 * counted down by consume after each read and skip, and returns to unlimited on reset.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;

public final class LimitedInputStream extends FilterInputStream
{
	// Integer.MIN_VALUE means no mark limit is active
	public int remainingLimit;

	public LimitedInputStream(WrappedInputStream in)
	{
		super(in);
		this.remainingLimit = Integer.MIN_VALUE;
	}

	public final long clampToLimit(final long requested)
	{
		final int limit = remainingLimit;
		// Example: limit 3 with a request of 8 gives 3; limit 0 gives -1, which read treats as end
		// of stream and skip as 0 bytes; with no mark the request passes unchanged.
		return limit == 0 ? -1L : limit == Integer.MIN_VALUE || requested <= (long) limit ? requested : (long) limit;
	}

	@Override
	public final int available() throws IOException
	{
		final int i = remainingLimit;
		if (i == Integer.MIN_VALUE) return super.available();
		else return Math.min(i, super.available());
	}

	public final void consume(final long count)
	{
		final int limit = remainingLimit;
		// A -1 count, as a block read returns at end of stream, leaves the limit unchanged.
		if (limit != Integer.MIN_VALUE && count != -1L)
			remainingLimit = (int) ((long) limit - count);
	}

	@Override
	public final synchronized void mark(int readLimit)
	{
		super.mark(readLimit);
		remainingLimit = readLimit;
	}

	@Override
	public final int read() throws IOException
	{
		if (clampToLimit(1L) == -1L)
		{
			return -1;
		}
		else
		{
			int i = super.read();
			consume(1L);
			return i;
		}
	}

	@Override
	public final int read(byte[] buffer, int offset, int length) throws IOException
	{
		length = (int) clampToLimit(length);
		if (length == -1)
		{
			return -1;
		}
		else
		{
			length = super.read(buffer, offset, length);
			consume(length);
			return length;
		}
	}

	@Override
	public final synchronized void reset() throws IOException
	{
		super.reset();
		remainingLimit = Integer.MIN_VALUE;
	}

	@Override
	public final long skip(long count) throws IOException
	{
		count = clampToLimit(count);
		if (count == -1L)
		{
			return 0L;
		}
		else
		{
			count = super.skip(count);
			consume(count);
			return count;
		}
	}
}
