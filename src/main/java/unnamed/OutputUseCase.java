/*
 * Stream use case of an output stream (CameraMetadata.SCALER_AVAILABLE_STREAM_USE_CASES_*).
 */
package unnamed;

/**
 * Compares by its long alone: equals needs another OutputUseCase holding the same value, and
 * hashCode derives from that value, so equal instances land together in hash sets.
 */
public final class OutputUseCase {
    public final long value;

    public OutputUseCase(long value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof OutputUseCase && ((OutputUseCase) other).value == value;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(value);
    }
}
