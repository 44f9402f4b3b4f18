/*
 * A TV screen driven by a TvPresenter, which is made inactive (TaskRunnable2 kind 26, posted)
 * once the screen goes away.
 */
package unnamed;

public class TvPresenterFragment extends BindingFragment<TvPresenter, TvPresenterFragment> {
}
