/*
 * Picks the leanback Presenter for an item (leanback's PresenterSelector).
 */
package unnamed;

public abstract class PresenterSelector extends androidx.leanback.widget.PresenterSelector {
}
