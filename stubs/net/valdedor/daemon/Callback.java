/*
 * Stand-in for the daemon's SWIG director class for call events; part of the in-memory daemon
 * replacement (see JamiService). The app subclasses it and registers the instance with
 * JamiService.init; every method does nothing until overridden.
 */
package net.valdedor.daemon;

public class Callback {
    public void callStateChanged(String accountId, String callId, String state, int detailCode) {}
    public void incomingCall(String accountId, String callId, String from) {}
    public void audioMuted(String callId, boolean muted) {}
    public void conferenceCreated(String accountId, String conversationId, String confId) {}
    public void conferenceChanged(String accountId, String confId, String state) {}
    public void conferenceRemoved(String accountId, String confId) {}
    public void onConferenceInfosUpdated(String confId, VectMap infos) {}
}
