/*
 * A failed Play services call, with the Status the service answered.
 */
package unnamed;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

public class StatusException extends ApiException {
    public final Status status;

    public StatusException(Status status) {
        super(status);
        this.status = status;
    }
}
