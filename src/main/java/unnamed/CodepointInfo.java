/*
 * Stands for one item of a metadata list by its index and reads it on demand into a per-thread
 * reusable entry. toString prints the item's id field and its codepoints through that entry.
 */
package unnamed;


public final class CodepointInfo {

	public final MetadataRepo storage;

	/** Index of this item in the metadata list. */
	public final int offset;

	public CodepointInfo(MetadataRepo dioOperation, int cursorSetup) {
		this.storage = dioOperation;
		this.offset = cursorSetup;

	}

	// One reusable entry per thread.
	public static final ThreadLocal<MetadataEntry> threadCache = new ThreadLocal<>();

	public volatile int hashCache = 0;

	/**
	 * Each call repositions the calling thread's single cached entry for any CodepointInfo. A
	 * returned entry is overwritten by the next getBuffer on that thread, so its values must be
	 * read first.
	 */
	public final MetadataEntry getBuffer() {
		// Get or create a thread-specific cached entry
		ThreadLocal<MetadataEntry> cache = threadCache;
		MetadataEntry buffer = cache.get();
		if (buffer == null) {
			buffer = new MetadataEntry();
			cache.set(buffer);
		}

		// Point the cached entry at this item.
		TableReader tableReader = (TableReader) storage.c;

		tableReader.getVectorElement(
				buffer, offset);
		return buffer;
	}

	@Override
	public final String toString() {
		StringBuilder stringBuilder = new StringBuilder();

		stringBuilder.append(super.toString());

		stringBuilder.append(", id:");
		FlatTable table = getBuffer();
		// A zero field offset means the id field is absent, and 0 is printed instead.
		int idOffset = table.fieldOffset(4);
		stringBuilder.append(Integer.toHexString(
				idOffset != 0 ? table.buffer.getInt(idOffset + table.position) : 0));

		{
			stringBuilder.append(", codepoints:");
			int len = getBuffer().codepointsLength();
			for (int codepointId=0; codepointId < len; codepointId++) {
				// getBuffer is called again for each codepoint, repositioning the cached entry on
				// this same item every time.
				stringBuilder.append(
						Integer.toHexString(getBuffer().codepoints(codepointId)));
				stringBuilder.append(" ");
			}
		}

		return stringBuilder.toString();
	}

}
