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
    /** The presence of a followed peer: status 0 offline, 1 available, 2 connected. */
    public void newBuddyNotification(String accountId, String buddyUri, int status, String lineStatus) {}
    /** Export side of a device link: the operation's state (2 connecting, 3 authenticating, 4 in progress, 5 done). */
    public void addDeviceStateChanged(String accountId, long operationId, int state, StringMap details) {}
    /** New device of a device link: its state (1 token available, then as addDeviceStateChanged). */
    public void deviceAuthStateChanged(String accountId, int state, StringMap details) {}
    public void registeredNameFound(String accountId, String requestedName, int state, String address, String name) {}
    public void contactAdded(String accountId, String uri, boolean confirmed) {}
    public void contactRemoved(String accountId, String uri, boolean banned) {}
    public void accountMessageStatusChanged(String accountId, String conversationId, String peer, String messageId, int state) {}
    /** A file transfer of a conversation moved on (JamiService.TRANSFER_*). */
    public void dataTransferEvent(String accountId, String conversationId, String interactionId, String fileId, int eventCode) {}
    public void knownDevicesChanged(String accountId, StringMap devices) {}
    public void registrationStateChanged(String accountId, String state, int code, String detail) {}
    public void accountProfileReceived(String accountId, String name, String photo) {}
    /** A non-swarm message from another account (from is its uri); messages maps types to bodies. */
    public void incomingAccountMessage(String accountId, String messageId, String from, StringMap messages) {}
}
