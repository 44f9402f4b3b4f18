/*
 * Consumer that applies updates to an import screen's shared ViewState, with kind selecting how
 * the update is read. Kind 0 takes an AccountEvent and stores its account id and status. Any other
 * kind takes an OperationResult: OK stores the payload, and other statuses store an error and a
 * message string chosen by the status ordinal. Every write is a compare-and-set on owner.ref.
 */
package unnamed;

import android.content.Context;
import cx.ring.R;

public final class StateConsumer implements Consumer3 {
  public final ImportViewModelHolder owner;
  public final byte kind;

  public StateConsumer(ImportViewModelHolder owner, byte kind) {
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  public final void accept(Object update) {
    switch (this.kind) {
      case 0: {
        AccountEvent event = (AccountEvent) update;
        ImportViewModelHolder owner = this.owner;
        // Compare-and-set retry loop. If another thread replaces the state between get and
        // compareAndSet, the copy is rebuilt from the newer value, so concurrent changes to other
        // fields are not lost.
        while (true) {
          DispatcherRef holder = owner.ref;
          Object current = holder.get();
          if (holder.compareAndSet(current, ViewState.copy((ViewState) current, false, (ErrorHolder) null, event.accountId, event.status, null, 19))) {
            return;
          }
        }
      }
      default: {
        OperationResult result = (OperationResult) update;
        OperationStatus status = result.status;
        ImportViewModelHolder owner = this.owner;
        if (status == OperationStatus.OK) {
          while (true) {
            DispatcherRef holder = owner.ref;
            Object current = holder.get();
            if (holder.compareAndSet(current, ViewState.copy((ViewState) current, false, result.payload, null, null, null, 12))) {
              return;
            }
          }
        }
        Context context = owner.context;
        String message;
        // Ordinals 1 to 3 each pick their own string resource; every other non-OK status falls
        // back to one shared string.
        switch (status.ordinal()) {
          case 1: {
            message = context.getString(R.string.import_error_auth);
            break;
          }
          case 2: {
            message = context.getString(R.string.import_error_network);
            break;
          }
          case 3: {
            message = context.getString(R.string.import_error_file);
            break;
          }
          default: {
            message = context.getString(R.string.import_error_generic);
            break;
          }
        }
        while (true) {
          DispatcherRef ref = owner.ref;
          Object current = ref.get();
          if (ref.compareAndSet(current, ViewState.copy((ViewState) current, false, ErrorHolder.DEFAULT, null, null, message, 12))) {
            return;
          }
        }
      }
    }
  }
}
