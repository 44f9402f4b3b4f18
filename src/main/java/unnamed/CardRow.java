/*
 * A row of cards on the TV home screen: a leanback ListRow that also keeps the selector telling
 * which kind of cards it shows.
 */
package unnamed;

import androidx.leanback.widget.HeaderItem;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ObjectAdapter;

public class CardRow extends ListRow {
    public final CardSelector selector;

    public CardRow(HeaderItem header, ObjectAdapter adapter, CardSelector selector) {
        super(header, adapter);
        this.selector = selector;
    }
}
