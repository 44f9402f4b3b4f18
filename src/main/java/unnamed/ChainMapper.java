/*
 * Maps a stream value to a sync status for the stored key string. Kind 0 takes a DeviceAccount,
 * looks up its filter state for the key and returns the first status observed for the account's
 * id (a Single, for flatMap). Any other kind takes a FilterState and returns the first status
 * observed with the key as the id (a stream of at most one value, for flatMap).
 */
package unnamed;

public final class ChainMapper implements Consumer2, io.reactivex.functions.Function<Object, Object>
{
	public final byte kind;
	public final Repository2 owner;
	public final String key;

	public ChainMapper(Repository2 repository, String acc, byte kind)
	{
		this.kind = kind;
		this.owner = repository;
		this.key = acc;
	}

	@Override
	public final Object apply(Object value)
	{
		byte currentKind = kind;
		String currentKey = key;
		Repository2 repository = owner;
		switch (currentKind)
		{
		case 0:
		{
			final DeviceAccount acc = (DeviceAccount) value;
			// These getClass calls only check that the value, repository and key are non-null,
			// failing early with NullPointerException.
			acc.getClass();
			repository.getClass();
			currentKey.getClass();
			final FilterState a = acc.getFilterState(currentKey);
			return repository.observeStatus(acc.accountId, a, false).firstOrError();
		}
		default:
		{
			final FilterState f = (FilterState) value;
			f.getClass();
			currentKey.getClass();
			final Object status = repository.observeStatus(currentKey, f, false).take(1);
			return status;
		}
		}
	}
}
