/*
 * Places a call through the call service and gives the new call. continuation is unused here:
 * the task runs as a plain Callable on the call service's executor.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class PlaceCallTask implements Callable<Object> {
    public final CallService callService;
    public final Object continuation;
    public final ContactAccount uri;
    public final String accountId;
    public final boolean withVideo;

    public PlaceCallTask(CallService callService, Object continuation, ContactAccount uri, String accountId, boolean withVideo) {
        this.callService = callService;
        this.continuation = continuation;
        this.uri = uri;
        this.accountId = accountId;
        this.withVideo = withVideo;
    }

    @Override
    public Object call() {
        return callService.placeCall(uri, accountId, withVideo);
    }
}
