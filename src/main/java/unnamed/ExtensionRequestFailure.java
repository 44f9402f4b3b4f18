/*
 * An immutable Metadata value for a capture request that produced no image, identified by its
 * request metadata and frame number. The captured flag, reason and image buffer are fixed at
 * false, 0 and null, so equality and hashing depend only on the two stored fields.
 */
package unnamed;

public final class ExtensionRequestFailure implements Metadata {
    public final CaptureRequest2 requestMetadata;
    public final long frameNumber;

    public ExtensionRequestFailure(CaptureRequest2 requestMetadata, long frameNumber) {
        this.requestMetadata = requestMetadata;
        this.frameNumber = frameNumber;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExtensionRequestFailure)) {
            return false;
        }
        ExtensionRequestFailure extensionRequestFailure = (ExtensionRequestFailure) obj;
        if (Checks.areEqual(this.requestMetadata, extensionRequestFailure.requestMetadata)) {
            return this.frameNumber == extensionRequestFailure.frameNumber;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash folds the fields in a 31-multiplier chain. It starts with the metadata hash,
        // adds 1237 (the value of Boolean.hashCode(false)) for the captured flag, then adds the
        // frame number. The final times 31 adds a zero for the reason. It calls
        // requestMetadata.hashCode directly, so that field must be non-null here even though
        // equals goes through Checks.areEqual.
        return (Long.hashCode(this.frameNumber) + ((this.requestMetadata.hashCode() * 31) + 1237) * 31) * 31;
    }

    @Override
    public final Object getImageBuffer(ImageBuffer imageBuffer) {
        return null;
    }

    @Override
    public final String toString() {
        // The frame number is rendered through FrameFormatter.format rather than printed as a raw
        // long.
        return "ExtensionRequestFailure(requestMetadata=" + requestMetadata + ", wasImageCaptured=false, frameNumber=" + FrameFormatter.format(frameNumber) + ", reason=0)";
    }

    @Override
    public boolean isImageCaptured() {
        return false;
    }

    @Override
    public int getReason() {
        return 0;
    }
}
