/*
 * Static helpers shared by several screens.
 */
package unnamed;

public final class ViewModelFactoryHelper {
    private ViewModelFactoryHelper() {
    }

    /** True when the use case records video. */
    public static boolean isVideoCapture(UseCaseHandle useCase) {
        return useCase instanceof VideoCaptureUseCase;
    }
}
