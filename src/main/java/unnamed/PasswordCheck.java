/*
 * Takes the name lookup of the other device's account while the import asks for confirmation:
 * when the import still waits on that device, the step is shown again with the name found.
 */
package unnamed;

public final class PasswordCheck implements Consumer3 {
    public final SignalHandler handler;
    public final String peerId;
    public final boolean needPassword;
    public final AuthError errorType;

    public PasswordCheck(SignalHandler handler, String peerId, boolean needPassword, AuthError errorType) {
        this.handler = handler;
        this.peerId = peerId;
        this.needPassword = needPassword;
        this.errorType = errorType;
    }

    @Override
    public final void accept(Object value) {
        RegisteredName found = (RegisteredName) value;
        Object current = handler.state.getValue();
        if (current instanceof ImportAuthState && peerId.equals(((ImportAuthState) current).id)) {
            String name = found.state == RegisteredName.FOUND ? found.name : null;
            handler.state.setValue(new ImportAuthState(needPassword, peerId, name, errorType));
        }
    }
}
