/*
 * Declares typed option keys read through retrieveOption, each pairing a camerax key string with
 * its value class and a null default, plus a default check on the session-processor option.
 */
package unnamed;

public interface CameraOptions extends OptionHolder {
    public static final CaptureOption useCaseConfigFactoryOption = new CaptureOption("camerax.core.camera.useCaseConfigFactory", UseCaseConfigFactory.class, null);
    public static final CaptureOption useCaseCombinationRuleOption = new CaptureOption("camerax.core.camera.useCaseCombinationRequiredRule", Integer.class, null);
    public static final CaptureOption sessionProcessorOption = new CaptureOption("camerax.core.camera.SessionProcessor", SessionProcessor.class, null);
    public static final CaptureOption postviewSupportedOption = new CaptureOption("camerax.core.camera.isPostviewSupported", Boolean.class, null);
    public static final CaptureOption captureProcessProgressSupportedOption = new CaptureOption("camerax.core.camera.isCaptureProcessProgressSupported", Boolean.class, null);

    default void ensureSessionProcessor() {
        // Returns quietly when no session processor is set; only a configured processor reaches
        // the report call.
        if (retrieveOption(sessionProcessorOption, null) == null) {
            return;
        }
        ErrorLogger2.report();
    }
}
