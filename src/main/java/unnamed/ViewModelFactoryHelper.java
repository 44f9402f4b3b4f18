/*
 * Static helpers shared by several screens.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

public final class ViewModelFactoryHelper {
    private ViewModelFactoryHelper() {
    }

    /** Fails with a NullPointerException when the list holds a null. */
    public static void validate(java.util.List list) {
        for (Object item : list) {
            if (item == null) {
                throw new NullPointerException("The list holds a null element");
            }
        }
    }

    /** True when the use case records video. */
    public static boolean isVideoCapture(UseCaseHandle useCase) {
        return useCase instanceof VideoCaptureUseCase;
    }

    /**
     * The factory an injected fragment hands out by default: view models are made by delegate,
     * the fragment's own default factory.
     */
    public static ViewModelFactory wrapFactory(Fragment fragment, ViewModelProvider.Factory delegate) {
        return new ViewModelFactory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return delegate.create(modelClass);
            }

            @Override
            public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
                return delegate.create(modelClass, extras);
            }
        };
    }

    /**
     * The factory an injected activity hands out by default: view models are made by delegate,
     * the activity's own default factory.
     */
    public static ViewModelProvider.Factory getActivityFactory(android.app.Activity activity, ViewModelProvider.Factory delegate) {
        return delegate;
    }
}
