/*
 * Runnable a GridRowHolder builds for itself (kind 17): it binds the row's item to the logo again
 * through the presenter's logo delegate, and does nothing while the row shows no item.
 */
package unnamed;

public final class ClickHandler implements Runnable {
    public final GridRowHolder holder;
    public final byte kind;

    public ClickHandler(GridRowHolder holder, byte kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final void run() {
        Object item = holder.rowItem;
        if (item == null) {
            return;
        }
        holder.host.logoDelegate.bindViewHolder(holder.headerViewHolder, item);
    }
}
