/*
 * The callback binder the cloud messaging service answers a register call on: a successful
 * status settles the completion source, any other status fails it with an ApiException.
 */
package unnamed;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.IStatusCallback;

public final class RegisterCallbackBinder extends IStatusCallback.Stub {
    public final CloudMessagingClient client;
    public final TaskSource resultCallback;

    public RegisterCallbackBinder(CloudMessagingClient client, TaskSource resultCallback) {
        this.client = client;
        this.resultCallback = resultCallback;
    }

    @Override
    public final void onResult(Status status) {
        if (status.isSuccess()) {
            this.resultCallback.task.trySetResult(null);
        } else {
            this.resultCallback.deliver(new ApiException(status));
        }
    }
}
