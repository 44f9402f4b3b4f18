/*
 * Starts a subscription by submitting a task for the emitter to the shared ActionQueue, with count
 * passed through unchanged. Kind 0 wraps an EmptyConsumer source in a CollectTask with a fresh
 * ConcurrentHashMap, and any other kind asks a Scheduler2 source for a Publisher and chains it in
 * a ChainTask.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class SubscribeTask extends ActionBase2
{
	public final byte kind;
	public final Object source;
	public final int count;

	public SubscribeTask(ActionQueue actionQueue, Object source, int count, byte kind)
	{
		super(actionQueue);
		this.kind = kind;
		this.source = source;
		this.count = count;
	}

	@Override
	public final void subscribe(final Emitter valueEmitter)
	{
		byte currentKind = kind;
		ActionQueue actionQueue = queue;
		Object src = source;
		switch (currentKind)
		{
		case 0:
		{
			final ConcurrentHashMap<Object, Object> map;
			// A throwable from building the map goes to AppUtils.rethrowFatal first, then the
			// emitter gets an empty subscription before the error, so onSubscribe comes before
			// onError.
			try
			{
				map = new ConcurrentHashMap<>();
			}
			catch (Throwable t)
			{
				AppUtils.rethrowFatal(t);
				valueEmitter.onSubscribe(EmptyResult.INSTANCE);
				valueEmitter.onError(t);
				return;
			}
			actionQueue.submit(new CollectTask(valueEmitter, (EmptyConsumer) src, count, map, null));
			break;
		}
		default:
		{
			final Publisher publisher = ((Scheduler2) src).createSource();
			actionQueue.submit(new ChainTask(valueEmitter, publisher, count));
		}
		}
	}
}
