/*
 * The pager of a PagedPanel: it shows the items of one adapter, one page each, and which page is
 * current. Subclasses bind the pages.
 */
package unnamed;

public abstract class PagerView {
    public ComponentPresenter adapter;

    public void setAdapter(ComponentPresenter adapter) {
        this.adapter = adapter;
    }

    public abstract void setCurrentItem(int item, boolean smoothScroll);
}
