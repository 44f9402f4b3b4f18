/*
 * A base class for observers that read values from a queue, which subclasses consume in drain. The
 * inherited AtomicInteger acts as a work counter that decides which caller clears the queue on
 * cancel. onSubscribe chooses the queue: a fuseable upstream answering mode 1 or 2 becomes the
 * queue itself, and otherwise a new unbounded LinkedArrayQueue is used. Terminal signals set done
 * before calling drain.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class BasicFuseableObserver extends AtomicInteger implements ShortNameObserver, Disposable2 {

	public volatile boolean cancelled;
	public QueueSimple queue;

	public volatile boolean done;

	public final byte prefetch;
	public final int fusionMode;
	public final ErrorHolder errors;
	public Disposable2 upstream;

	public BasicFuseableObserver() {

		super();

		this.fusionMode = 1;
		this.errors = new ErrorHolder();
		this.prefetch = 2;
	}

	@Override
	public final void onComplete() {
		this.done = true;
		this.drain();
	}

	public void onCancelled() {}

	@Override
	public final void onSubscribe(Disposable2 disposable) {
		if(DisposableHelper.validate(this.upstream, disposable)) {
			this.upstream = disposable;
			boolean fuseable = disposable instanceof FusionDisposable;
			if(fuseable) {
				IntMapper fusionQueue = (FusionDisposable) disposable;
				int mode = fusionQueue.requestFusion(7);
				// Mode 1 means the upstream queue already holds every value, so done is set and
				// drain runs at once. Mode 2 means values arrive in that queue later, so only
				// onStart runs.
				if(mode == 1) {
					this.queue = fusionQueue;
					this.done = true;
					this.onStart();
					this.drain();
					return;
				}
				if(mode == 2) {
					this.queue = fusionQueue;
					this.onStart();
					return;
				}
			}
			this.queue = new LinkedArrayQueue(this.prefetch);
			this.onStart();
		}
	}

	@Override
	public final void cancel() {
		this.cancelled = true;
		this.upstream.cancel();
		this.drainFused();
		this.errors.clear();
		// Only a caller that finds the counter at 0 clears the queue and runs onCancelled.
		if(this.getAndIncrement() == 0) {
			this.queue.clear();
			this.onCancelled();
		}
	}

	public abstract void drainFused();

	@Override
	public final void onNext(Object value) {
		// Null values are not queued but still trigger drain.
		if(value != null) {
			this.queue.offer(value);
		}
		this.drain();
	}

	@Override
	public final boolean isCancelled() {
		return this.cancelled;
	}

	public abstract void drain();

	public abstract void onStart();

	@Override
	public final void onError(Throwable throwable) {
		// Only an error that errors accepts goes further. Since fusionMode is always 1, drainFused
		// always runs before done is set.
		if(this.errors.tryAdd(throwable)) {
			if(this.fusionMode == 1) {
				this.drainFused();
			}
			this.done = true;
			this.drain();
		}
	}

}
