/*
 * Stand-in for the daemon's SWIG director class for account-level events (name lookups, contacts,
 * message status, devices, registration,
 * profile); part of the in-memory daemon replacement (see JamiService). The app
 * subclasses it and registers the instance with JamiService.init; every method does nothing until
 * overridden.
 */
package net.valdedor.daemon;

public class ConfigurationCallback {
    public void accountsChanged() {}
    public void registeredNameFound(String accountId, String requestedName, int state, String address, String name) {}
    public void contactAdded(String accountId, String uri, boolean confirmed) {}
    public void contactRemoved(String accountId, String uri, boolean banned) {}
    public void accountMessageStatusChanged(String accountId, String conversationId, String peer, String messageId, int state) {}
    public void knownDevicesChanged(String accountId, StringMap devices) {}
    public void registrationStateChanged(String accountId, String state, int code, String detail) {}
    public void accountProfileReceived(String accountId, String name, String photo) {}
}
