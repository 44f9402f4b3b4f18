/*
 * Told once when a CancelSignal is cancelled; the same contract as CancellationSignal's listener.
 */
package unnamed;

import androidx.core.os.CancellationSignal;

public interface CancelListener extends CancellationSignal.OnCancelListener {
}
