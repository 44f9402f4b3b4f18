/*
 * Makes a model loader, given the registry (MultiActionHolder) that finds the loaders it may
 * delegate to.
 */
package unnamed;

public interface Presenter {
    ModelLoader createLoader(MultiActionHolder build);

    /** Takes text handed to the screen; presenters that show text override it. */
    default void handleText(String text) {
    }
}
