/*
 * Shows a peer's services on the TV contact screen: each list of service names that arrives
 * replaces the service actions of the row's actions (ids from FIRST_SERVICE_ACTION_ID on) and, when
 * the row is the one the fragment shows, reports that row as changed.
 */
package unnamed;

import androidx.leanback.widget.Action;

import java.util.List;

import cx.ring.tv.contact.TVContactFragment;

public final class CallbackWrapper implements Consumer3 {
    /** The ids 0 to 5 belong to the contact actions; the services' actions follow them. */
    public static final long FIRST_SERVICE_ACTION_ID = 6L;

    public final RowItemsAdapter actions;
    public final TVContactFragment fragment;
    public final OverviewRow row;
    public final int kind;

    public CallbackWrapper(RowItemsAdapter actions, TVContactFragment fragment, OverviewRow row, int kind) {
        this.actions = actions;
        this.fragment = fragment;
        this.row = row;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        List<?> services = (List<?>) value;
        for (int i = actions.size() - 1; i >= 0; i--) {
            Object item = actions.get(i);
            if (item instanceof Action && ((Action) item).getId() >= FIRST_SERVICE_ACTION_ID) {
                actions.removeAt(i);
            }
        }
        long id = FIRST_SERVICE_ACTION_ID;
        for (Object service : services) {
            actions.add(new OverviewAction(id++, String.valueOf(service), null));
        }
        RowItemsAdapter rows = fragment.rowsAdapter;
        if (rows != null && rows.size() > 0 && rows.get(0) == row) {
            rows.observable.notifyChanged(0, 1);
        }
    }
}
