/*
 * Supplier whose mode byte picks the action on its Dialog2 owner. Mode 1 clears owner.activeItem,
 * and every other mode calls owner.reset(). Both return Unit.
 */
package unnamed;

import java.util.ListIterator;

public final class SyncAction extends ByteValue implements ValueSupplier {
    public final byte mode;
    public final Dialog2 owner;

    public SyncAction(Dialog2 dialog, byte mode) {
        super((int)0);
        this.mode = mode;
        this.owner = dialog;
    }

    @Override
    public final Object getItem() {
        switch (this.mode) {
            case 1:
                TaskDeque arrayTaskDeque = owner.tasks;
                ListIterator listIterator = arrayTaskDeque.listIterator(arrayTaskDeque.size());
                Object found;
                // Searches backwards for the last enabled action
                do {
                    if (!listIterator.hasPrevious()) {
                        found = null;
                        break;
                    }
                    found = listIterator.previous();
                } while (!((ActionBase) found).enabled);
                ActionBase lastEnabled = (ActionBase) found;

                owner.activeItem = null;
                return Unit.INSTANCE;
        }
        owner.reset();
        return Unit.INSTANCE;
    }
}
