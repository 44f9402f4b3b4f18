/*
 * Lets through only the add-device signals of one link operation: those of the view model's
 * account carrying the operation id the daemon gave when the link started.
 */
package unnamed;

import java.util.Objects;

public final class DeviceEventFilter implements ValuePredicate {
    public final AddDeviceViewModel viewModel;
    public final long operationId;
    public final byte kind;

    public DeviceEventFilter(AddDeviceViewModel viewModel, long operationId, byte kind) {
        this.viewModel = viewModel;
        this.operationId = operationId;
        this.kind = kind;
    }

    @Override
    public boolean test(Object value) {
        AddDeviceSignal signal = (AddDeviceSignal) value;
        return Objects.equals(signal.accountId, viewModel.accountId)
                && signal.operationId != null && signal.operationId == operationId;
    }
}
