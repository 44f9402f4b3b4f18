/*
 * The account import's state, shared by the steps of the import through their host activity: the
 * transfer the user chose (a TransferState carrying the archive file), null until one is chosen.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

public class ImportStateModel extends ViewModel {
    public TransferState state;
}
