/*
 * Handles each event by calling dispatch on the request it receives.
 */
package unnamed;

public final class CallbackAdapter implements EventCallback {

    @Override
    public final void onEvent(EventRequest request) {
        request.dispatch();
    }
}
