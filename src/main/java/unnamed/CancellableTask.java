/*
 * A Task that can also be cancelled with a supplied CancellationException; FALLBACK exposes the
 * FallbackTask singleton.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public interface CancellableTask extends Task {
	public static final FallbackTask FALLBACK = FallbackTask.INSTANCE;

	void cancel(CancellationException cancellationException);
}
