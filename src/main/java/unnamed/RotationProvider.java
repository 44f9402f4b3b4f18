/*
 * Posts rotation values to an executor as RotationTask runs while the active flag is set; the flag
 * is an AtomicBoolean, so it can be read from any thread.
 */
package unnamed;

import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

public final class RotationProvider {

    public final CallbackDispatcher orientationSource;
    public final ScheduledExecutorService executor;
    public final AtomicBoolean active;

    public RotationProvider (
            CallbackDispatcher orientationSource,
            ScheduledExecutorService executor
    ) {
        this.orientationSource = orientationSource;
        this.executor = executor;
        // Starts true, so posting works right after construction.
        this.active = new AtomicBoolean(true );
    }

    public final void postRotation( int arg ) {

        // When inactive, the value is dropped silently.
        if ( this.active.get ( ) ) {
            try {
                this.executor.execute ( new RotationTask ( this, arg, ( byte )7 ) );
            } catch ( RejectedExecutionException e) {
                ErrorLogger.warn ( "RotationProvider", "Failed to execute the command. Maybe the executor has been shutdown." );
            }
        }

    }
}
