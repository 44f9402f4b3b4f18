/*
 * Immutable value holding the capture configs, capture mode, flash type and result, with equality
 * and hashing over all four.
 */
package unnamed;

import java.util.ArrayList;

public final class CaptureRequest3 {

    public final ArrayList captureConfigs;
    public final int captureMode;
    public final int flashType;

    public final CaptureOutcome result;

    public CaptureRequest3(ArrayList captureConfigs, int captureMode,
            int flashType, CaptureOutcome result) {
        this.captureConfigs = captureConfigs;
        this.captureMode = captureMode;
        this.flashType = flashType;
        this.result = result;
    }

    /**
     * The configs are compared with equals, which for ArrayList means element by element, but
     * result is compared by reference. Two requests with distinct but equal results are therefore
     * unequal.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof CaptureRequest3) {
            CaptureRequest3 captureRequest = (CaptureRequest3) other;
            if (!this.captureConfigs.equals(captureRequest.captureConfigs)) {
                return false;
            }
            if (this.captureMode != captureRequest.captureMode) {
                return false;
            }
            if (this.flashType != captureRequest.flashType) {
                return false;
            }
            if (this.result != captureRequest.result) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Folds captureConfigs, captureMode and flashType in that order through
     * StringFormat.hashCombine with 31, then adds the result's hash.
     */
    public final int hashCode() {
        int hashCode;
        hashCode = this.captureConfigs.hashCode();
        return this.result.hashCode() + StringFormat.hashCombine(this.flashType, StringFormat.hashCombine(this.captureMode, hashCode * 31, 31), 31);
    }

    public final String toString() {
        return "CaptureRequest(captureConfigs=" + this.captureConfigs + ", captureMode=" + this.captureMode + ", flashType=" + this.flashType + ", result=" + this.result + ")";
    }
}
