/*
 * Starts a subscription by submitting a task for the emitter to the shared ActionQueue, with count
 * passed through unchanged. Kind 0 wraps an EmptyConsumer source in a CollectTask with a fresh
 * ConcurrentHashMap, and any other kind asks a PublisherSource for a Publisher and chains it in
 * a ChainTask. Kind 9 (four-argument form) is instead a Runnable that subscribes an observer to an
 * EventSource when a scheduler runs it.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

import org.reactivestreams.Publisher;

public final class SubscribeTask extends ActionBase2 implements Runnable
{
	public final byte kind;
	public final Object source;
	public final int count;
	public final Object parent;

	public SubscribeTask(ActionQueue actionQueue, Object source, int count, byte kind)
	{
		super(actionQueue);
		this.kind = kind;
		this.source = source;
		this.count = count;
		this.parent = null;
	}

	// Kind 9: the task a scheduler runs to subscribe the observer parent to the source.
	public SubscribeTask(Object parent, Object source, byte kind, boolean unused)
	{
		super(null);
		this.kind = kind;
		this.source = source;
		this.count = 0;
		this.parent = parent;
	}

	@Override
	public final void run()
	{
		((EventSource) source).subscribe((ResultObserver2) parent);
	}

	@Override
	public final void subscribe(final ResultObserver2 valueEmitter)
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
				valueEmitter.onSubscribe(EmptyDisposable.INSTANCE);
				valueEmitter.onError(t);
				return;
			}
			actionQueue.submit(new CollectTask(valueEmitter, (EmptyConsumer) src, count, map, null));
			break;
		}
		default:
		{
			final Publisher publisher = ((PublisherSource) src).createSource();
			actionQueue.submit(new ChainTask(valueEmitter, publisher, count));
		}
		}
	}
}
