/*
 * A leanback row model whose header is a ManagerContext.
 */
package unnamed;

import androidx.leanback.widget.Row;

public abstract class AbstractModelItem extends Row {
    public AbstractModelItem(ManagerContext header) {
        super(header);
    }
}
