/*
 * Hands one rotation value, posted by a RotationProvider, to the provider's listener (kind 7).
 * The active flag is read again when the task runs, so a value posted just before the provider
 * was switched off is dropped.
 */
package unnamed;

public final class RotationTask implements Runnable {
    public final RotationProvider provider;
    public final int rotation;
    public final byte kind;

    public RotationTask(RotationProvider provider, int rotation, byte kind) {
        this.provider = provider;
        this.rotation = rotation;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (provider.active.get()) {
            provider.orientationSource.onRotationChanged(rotation);
        }
    }
}
