/*
 * Presenter of the account import screen (ImportViewModel): it holds the screen's ImportView while
 * attached.
 */
package unnamed;

public class ImportPresenter extends LifecycleManager {
}
