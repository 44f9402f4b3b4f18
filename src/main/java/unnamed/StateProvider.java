/*
 * A component owner that also exposes its current ImageSavedCallback through getState.
 */
package unnamed;

public interface StateProvider extends LifecycleHost {
    ImageSavedCallback getState();
}
