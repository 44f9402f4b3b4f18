/*
 * Stand-in for the native daemon's Java surface (the SWIG class JamiService), which wraps a native
 * library that no package registry serves. This replacement is an in-memory daemon with no network:
 * it keeps accounts and their details, devices, contacts, conversations, members, messages,
 * preferences and requests, collaborative documents (with their versions) and installed plugins
 * (with their chat handlers) in this process (the accounts, with their devices, contacts, conversations,
 * messages and requests, also in the app's data, read again when it starts), and answers through the callbacks that the app
 * registers with init. Accounts of this same daemon reach each other directly (a contact or
 * conversation request between two local accounts is delivered, and so are their messages and calls,
 * without media); what needs other machines (remote peers, a public name server, media) is answered as
 * a daemon with no network would: names resolve only against the names registered here, requests
 * to unknown peers wait, calls to them fail, and there are no swarm-hosted calls; services exposed by one account are reached by another through loopback tunnels (PeerTunnels); files sent go to the local members.
 * Callbacks run on the calling thread, after the daemon's lock is released; call events come from
 * the answers thread, after the call that causes them has returned.
 */
package net.valdedor.daemon;

import android.media.Image;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Pattern;

public class JamiService {
    /** registeredNameFound states. */
    public static final int NAME_FOUND = 0, NAME_INVALID = 1, NAME_NOT_FOUND = 2;
    /** conversationMemberEvent kinds. */
    public static final int MEMBER_ADDED = 0, MEMBER_JOINED = 1, MEMBER_LEFT = 2, MEMBER_BANNED = 3;
    /** accountMessageStatusChanged states. */
    public static final int MESSAGE_SENDING = 1, MESSAGE_SENT = 2, MESSAGE_DISPLAYED = 3;
    /** Conversation modes as stored in conversationInfos "mode". */
    public static final int MODE_ONE_TO_ONE = 0, MODE_INVITES_ONLY = 2;

    private static final Pattern HASH = Pattern.compile("[0-9a-f]{40}");
    private static final Pattern NAME = Pattern.compile("[a-z0-9_\\-]{3,32}");
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final AtomicLong REQUEST_IDS = new AtomicLong();
    /** Answers that name the request id they answer come from here, after the call has returned it. */
    private static final ExecutorService ANSWERS = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "daemon-answers");
        thread.setDaemon(true);
        return thread;
    });
    /** The other device of a device link answers from here a moment later, as over a network: after the caller listens. */
    private static final java.util.concurrent.ScheduledExecutorService PEER = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "daemon-peer");
        thread.setDaemon(true);
        return thread;
    });
    private static final long[][] CODECS = {{1, 0}, {2, 0}, {3, 0}, {4, 1}, {5, 1}};
    private static final String[] CODEC_NAMES = {"opus", "G722", "PCMU", "H264", "VP8"};

    private static final Object lock = new Object();
    private static ConfigurationCallback configurationCallback;
    private static ConversationCallback conversationCallback;
    private static final LinkedHashMap<String, AccountData> accounts = new LinkedHashMap<>();
    /** Conversations by id; two local accounts in one conversation share the entry. */
    private static final HashMap<String, Conversation> conversations = new HashMap<>();
    /** Names registered on this daemon, name to account uri. */
    private static final HashMap<String, String> names = new HashMap<>();
    private static final HashMap<Long, String> windows = new HashMap<>();
    private static final HashSet<String> loadedPlugins = new HashSet<>();
    private static final HashMap<String, StringMap> settings = new HashMap<>();
    private static String audioPlugin = "";
    private static boolean playbackMuted;

    private static final class AccountData {
        final String id;
        final LinkedHashMap<String, String> details = new LinkedHashMap<>();
        final LinkedHashMap<String, String> devices = new LinkedHashMap<>();
        final LinkedHashMap<String, LinkedHashMap<String, String>> contacts = new LinkedHashMap<>();
        final ArrayList<String> conversationIds = new ArrayList<>();
        final LinkedHashMap<String, LinkedHashMap<String, String>> requests = new LinkedHashMap<>();
        final ArrayList<Long> activeCodecs = new ArrayList<>();
        /** The contacts whose presence the account follows (subscribeBuddy). */
        final HashSet<String> followedPresence = new HashSet<>();
        /** Whether the account is registered now: sendRegister and setAccountActive set it. */
        boolean registered = true;
        /** An import whose archive could not be opened: ERROR_AUTH (wrong password) or ERROR_GENERIC; null when none failed. */
        String importError;
        /** A new device waiting to be linked: the token it shows, until an exporting device links it. */
        String linkToken;

        AccountData(String id) {
            this.id = id;
        }

        String uri() {
            return details.get("Account.username");
        }
    }

    /** A device link under way: the exporting account, its operation id and the new device's account. */
    private static final class DeviceLink {
        final String accountId;
        final long operationId;
        final String newAccountId;
        boolean confirmed;
        boolean authenticated;
        /** The password the new device gave, which its copy of the archive keeps. */
        String password;

        DeviceLink(String accountId, long operationId, String newAccountId) {
            this.accountId = accountId;
            this.operationId = operationId;
            this.newAccountId = newAccountId;
        }
    }

    /** Device links under way, by operation id. */
    private static final HashMap<Long, DeviceLink> links = new HashMap<>();

    private static final class Conversation {
        final String id;
        final LinkedHashMap<String, String> infos = new LinkedHashMap<>();
        final HashMap<String, LinkedHashMap<String, String>> preferences = new HashMap<>();
        final LinkedHashMap<String, LinkedHashMap<String, String>> members = new LinkedHashMap<>();
        final ArrayList<SwarmMessage> messages = new ArrayList<>();

        Conversation(String id) {
            this.id = id;
        }
    }

    // region lifecycle

    /** Starts the daemon: from now on its events reach the given callbacks. */
    public static void init(ConfigurationCallback configuration, ConversationCallback conversation) {
        init(configuration, null, conversation);
    }

    /** The same, with the callback that call events reach. */
    public static void init(ConfigurationCallback configuration, Callback callback, ConversationCallback conversation) {
        synchronized (lock) {
            configurationCallback = configuration;
            callCallback = callback;
            conversationCallback = conversation;
            load();
        }
    }

    /** Stops the daemon; its in-memory state ends with it, as a process end would. */
    public static void fini() {
        synchronized (lock) {
            configurationCallback = null;
            conversationCallback = null;
            callCallback = null;
            calls.clear();
            conferences.clear();
            accounts.clear();
            conversations.clear();
            names.clear();
            windows.clear();
            loadedPlugins.clear();
            settings.clear();
            capturedFrames.clear();
            collabDocs.clear();
            installedPlugins.clear();
            activeChatHandlers.clear();
            conferenceResolution = "720";
        }
        PeerTunnels.clear();
    }

    /** Runs the events of a change, then keeps the daemon's state on disk. */
    private static void run(List<Runnable> events) {
        for (Runnable r : events) {
            r.run();
        }
        if (!events.isEmpty()) save();
    }

    private static ConversationCallback conv() {
        ConversationCallback c = conversationCallback;
        return c != null ? c : new ConversationCallback();
    }

    private static ConfigurationCallback conf() {
        ConfigurationCallback c = configurationCallback;
        return c != null ? c : new ConfigurationCallback();
    }

    // endregion

    // region accounts

    public static StringMap getAccountTemplate(String accountType) {
        StringMap t = new StringMap();
        t.put("Account.type", accountType);
        t.put("Account.alias", "");
        t.put("Account.displayName", "");
        t.put("Account.enable", "true");
        t.put("Account.username", "");
        t.put("Account.hostname", "");
        t.put("Account.upnpEnabled", "true");
        t.put("Account.proxyEnabled", "false");
        t.put("Account.rendezVous", "false");
        return t;
    }

    /** Creates an account from its details; a Jami account gets a fresh identity and one device. */
    public static String addAccount(StringMap details) {
        AccountData account;
        synchronized (lock) {
            account = new AccountData(hex(8));
            String type = details.get("Account.type");
            account.details.putAll(getAccountTemplate(type != null ? type : "RING"));
            account.details.putAll(details);
            String password = account.details.remove("Archive.password");
            // A new device to be linked ("Archive.url" jami-auth) has no identity until a device of the account links it.
            if ("jami-auth".equals(account.details.remove("Archive.url"))) {
                account.linkToken = "jami-auth://" + hex(20) + "/" + String.format("%06d", RANDOM.nextInt(1000000));
                account.registered = false;
            }
            account.details.put("Archive.hasPassword", String.valueOf(password != null && !password.isEmpty()));
            account.details.put("Archive.passwordHash", digest(account.id + (password != null ? password : "")));
            String archive = account.details.remove("Archive.path");
            if (!"SIP".equals(account.details.get("Account.type"))) {
                account.details.put("Account.username", account.linkToken != null ? "" : hex(20));
                if (archive != null) importArchive(account, archive, password);
                String deviceId = hex(32);
                account.details.put("Account.deviceID", deviceId);
                String deviceName = account.details.get("Account.deviceName");
                account.devices.put(deviceId, deviceName != null ? deviceName : "");
            }
            for (long[] codec : CODECS) {
                account.activeCodecs.add(codec[0]);
            }
            accounts.put(account.id, account);
        }
        save();
        conf().accountsChanged();
        if (account.linkToken != null) {
            StringMap token = new StringMap();
            token.put("token", account.linkToken);
            String id = account.id;
            ANSWERS.execute(() -> conf().deviceAuthStateChanged(id, 1, token));
        }
        return account.id;
    }

    public static void removeAccount(String accountId) {
        List<DeviceLink> linking = new ArrayList<>();
        synchronized (lock) {
            AccountData account = accounts.remove(accountId);
            if (account == null) return;
            names.values().remove(account.uri());
            for (DeviceLink link : links.values()) {
                if (link.newAccountId.equals(accountId)) linking.add(link);
            }
        }
        save();
        conf().accountsChanged();
        // A new device that leaves while it waits to be linked ends its link: the account's device hears it was canceled.
        for (DeviceLink link : linking) {
            cancelAddDevice(link.accountId, link.operationId);
        }
    }

    public static StringVect getAccountList() {
        synchronized (lock) {
            return new StringVect(accounts.keySet());
        }
    }

    public static StringMap getAccountDetails(String accountId) {
        synchronized (lock) {
            AccountData account = accounts.get(accountId);
            StringMap out = new StringMap();
            if (account != null) {
                out.putAll(account.details);
                out.remove("Archive.passwordHash");
            }
            return out;
        }
    }

    /** Details that the daemon works out and that nobody sets: registration and registered name. */
    public static StringMap getVolatileAccountDetails(String accountId) {
        synchronized (lock) {
            AccountData account = accounts.get(accountId);
            StringMap out = new StringMap();
            if (account != null) {
                boolean enabled = "true".equals(account.details.get("Account.enable"));
                out.put("Account.registrationStatus", account.importError != null ? account.importError
                        : enabled && account.registered ? "REGISTERED" : "UNREGISTERED");
                String name = null;
                for (Map.Entry<String, String> e : names.entrySet()) {
                    if (e.getValue().equals(account.uri())) name = e.getKey();
                }
                out.put("Account.registeredName", name != null ? name : "");
            }
            return out;
        }
    }

    public static void setAccountDetails(String accountId, StringMap details) {
        StringMap devices = null;
        synchronized (lock) {
            AccountData account = accounts.get(accountId);
            if (account == null) return;
            for (Map.Entry<String, String> e : details.entrySet()) {
                // The identity is the daemon's own; a caller cannot change it.
                if (!e.getKey().equals("Account.username") && !e.getKey().equals("Account.deviceID")) {
                    account.details.put(e.getKey(), e.getValue());
                }
            }
            // A new name of this device is its name in the account's device list too.
            String deviceId = account.details.get("Account.deviceID");
            String deviceName = details.get("Account.deviceName");
            if (deviceId != null && deviceName != null && !deviceName.equals(account.devices.put(deviceId, deviceName))) {
                devices = new StringMap(account.devices);
            }
        }
        if (devices != null) conf().knownDevicesChanged(accountId, devices);
        save();
        conf().accountsChanged();
    }

    /** Turns the account on or off: its enable flag is kept, and its registration follows it. */
    public static void sendRegister(String accountId, boolean enable) {
        synchronized (lock) {
            AccountData account = accounts.get(accountId);
            if (account == null) return;
            account.details.put("Account.enable", String.valueOf(enable));
            account.registered = enable;
        }
        save();
        conf().registrationStateChanged(accountId, getVolatileAccountDetails(accountId).get("Account.registrationStatus"), 0, "");
        tellFollowers(accountId);
    }

    /** Registers the account or not while the app is active or in the background; its enable flag stays. */
    public static void setAccountActive(String accountId, boolean active) {
        synchronized (lock) {
            AccountData account = accounts.get(accountId);
            if (account == null) return;
            account.registered = active;
        }
        conf().registrationStateChanged(accountId, getVolatileAccountDetails(accountId).get("Account.registrationStatus"), 0, "");
        tellFollowers(accountId);
    }

    /** Whether a local account is online for its peers: enabled and registered. */
    private static boolean online(AccountData account) {
        return account.registered && "true".equals(account.details.get("Account.enable"));
    }

    /** Reports the account's presence now (2 connected, 0 offline) to each account that follows it. */
    private static void tellFollowers(String accountId) {
        ArrayList<Runnable> events = new ArrayList<>();
        synchronized (lock) {
            AccountData peer = accounts.get(accountId);
            if (peer == null) return;
            int status = online(peer) ? 2 : 0;
            for (AccountData follower : accounts.values()) {
                for (String uri : follower.followedPresence) {
                    if (uri.substring(uri.indexOf(':') + 1).equals(peer.uri())) {
                        events.add(() -> conf().newBuddyNotification(follower.id, uri, status, ""));
                    }
                }
            }
        }
        run(events);
    }

    /**
     * Saves the account's profile: the name and, when given, the avatar (its image in Base64, of
     * fileType; with none, the saved one stays unless flag is 1) as the vCard profile.vcf in the account's folder of the daemon's data folder (the
     * app's files folder: the daemon runs in the app's process), which goes to the local members of its
     * conversations; the profile event, then the account change follow.
     */
    public static void updateProfile(String accountId, String displayName, String avatar, String fileType, String path, int flag) {
        synchronized (lock) {
            AccountData account = accounts.get(accountId);
            if (account == null) return;
            account.details.put("Account.displayName", displayName);
            File folder = new File(android.app.ActivityThread.currentApplication().getFilesDir(), accountId);
            File file = new File(folder, "profile.vcf");
            ezvcard.VCard card = new ezvcard.VCard();
            card.setFormattedName(displayName);
            try {
                if (avatar != null && !avatar.isEmpty()) {
                    card.addPhoto(new ezvcard.property.Photo(java.util.Base64.getDecoder().decode(avatar), ezvcard.parameter.ImageType.get(null, null, fileType.toLowerCase())));
                } else if (flag != 1 && file.exists()) {
                    // No new avatar: the saved one stays (flag 1 removes it).
                    ezvcard.VCard old = ezvcard.Ezvcard.parse(new String(java.nio.file.Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).first();
                    if (old != null && !old.getPhotos().isEmpty()) {
                        card.addPhoto(old.getPhotos().get(0));
                        avatar = java.util.Base64.getEncoder().encodeToString(old.getPhotos().get(0).getData());
                    }
                }
            } catch (IOException e) {
                return;
            }
            folder.mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(ezvcard.Ezvcard.write(card).go().getBytes(StandardCharsets.UTF_8));
            } catch (IOException e) {
                return;
            }
            for (AccountData peer : accounts.values()) {
                if (!java.util.Collections.disjoint(peer.conversationIds, account.conversationIds)) sendProfile(account, peer);
            }
        }
        conf().accountProfileReceived(accountId, displayName, avatar != null ? avatar : "");
        save();
        conf().accountsChanged();
    }

    public static StringMap getKnownRingDevices(String accountId) {
        synchronized (lock) {
            AccountData account = accounts.get(accountId);
            return account != null ? new StringMap(account.devices) : new StringMap();
        }
    }

    /**
     * Starts linking a new device from its authentication uri and returns the operation id, or -1
     * for a uri that is not one. A new device of this daemon showing that uri connects and asks for
     * the account's authentication (addDeviceStateChanged and deviceAuthStateChanged, states 2
     * connecting and 3 authenticating); a device elsewhere never answers, with no network.
     */
    public static long addDevice(String accountId, String uri) {
        long operationId;
        AccountData account;
        AccountData newDevice = null;
        synchronized (lock) {
            account = accounts.get(accountId);
            if (account == null || uri == null || !uri.startsWith("jami-auth://")) return -1;
            operationId = REQUEST_IDS.incrementAndGet();
            for (AccountData a : accounts.values()) {
                if (uri.equals(a.linkToken)) newDevice = a;
            }
            if (newDevice == null) return operationId;
            links.put(operationId, new DeviceLink(accountId, operationId, newDevice.id));
        }
        String newId = newDevice.id;
        StringMap none = new StringMap();
        StringMap peer = new StringMap();
        peer.put("peer_address", newDevice.details.get("Account.deviceID"));
        StringMap auth = new StringMap();
        auth.put("peer_id", account.uri());
        auth.put("auth_scheme", "true".equals(account.details.get("Archive.hasPassword")) ? "password" : "");
        PEER.schedule(() -> {
            conf().addDeviceStateChanged(accountId, operationId, 2, none);
            conf().deviceAuthStateChanged(newId, 2, none);
            conf().addDeviceStateChanged(accountId, operationId, 3, peer);
            conf().deviceAuthStateChanged(newId, 3, auth);
        }, 100, java.util.concurrent.TimeUnit.MILLISECONDS);
        return operationId;
    }

    /** Lets the new device of an add-device operation join the account once it gave the account's password; false for no such operation. */
    public static boolean confirmAddDevice(String accountId, long operationId) {
        DeviceLink link;
        synchronized (lock) {
            link = links.get(operationId);
            if (link == null || !link.accountId.equals(accountId)) return false;
            link.confirmed = true;
        }
        completeLink(link);
        return true;
    }

    /**
     * The new device gives the account's password (scheme "password"; "" when the account has none).
     * A wrong one is answered on the new device with progress (4), then, a moment later, the account's
     * device asks again (3) with the error "bad_password"; the link goes on.
     */
    public static boolean provideAccountAuthentication(String newAccountId, String password, String scheme) {
        DeviceLink link = null;
        AccountData account;
        boolean ok;
        synchronized (lock) {
            for (DeviceLink l : links.values()) {
                if (l.newAccountId.equals(newAccountId)) link = l;
            }
            if (link == null) return false;
            account = accounts.get(link.accountId);
            ok = digest(account.id + (password != null ? password : "")).equals(account.details.get("Archive.passwordHash"));
            link.authenticated = ok;
            link.password = password != null ? password : "";
        }
        if (!ok) {
            StringMap auth = new StringMap();
            auth.put("peer_id", account.uri());
            auth.put("auth_scheme", "true".equals(account.details.get("Archive.hasPassword")) ? "password" : "");
            auth.put("auth_error", "bad_password");
            conf().deviceAuthStateChanged(newAccountId, 4, new StringMap());
            PEER.schedule(() -> conf().deviceAuthStateChanged(newAccountId, 3, auth), 100, java.util.concurrent.TimeUnit.MILLISECONDS);
            return false;
        }
        completeLink(link);
        return true;
    }

    /** Ends an add-device operation: both sides hear it is done with the error "canceled"; false for no such operation. */
    public static boolean cancelAddDevice(String accountId, long operationId) {
        DeviceLink link;
        synchronized (lock) {
            link = links.remove(operationId);
            if (link == null || !link.accountId.equals(accountId)) return false;
        }
        StringMap error = new StringMap();
        error.put("error", "canceled");
        conf().addDeviceStateChanged(accountId, operationId, 5, error);
        conf().deviceAuthStateChanged(link.newAccountId, 5, error);
        return true;
    }

    /**
     * Once confirmed on the account's device and authenticated on the new one, the new device's
     * account takes the account's identity, password, profile, contacts and conversations, and both list
     * both devices; both sides hear progress (4) then done (5, error "none").
     */
    private static void completeLink(DeviceLink link) {
        StringMap devices;
        synchronized (lock) {
            if (!link.confirmed || !link.authenticated || links.remove(link.operationId) == null) return;
            AccountData account = accounts.get(link.accountId);
            AccountData device = accounts.get(link.newAccountId);
            device.details.put("Account.username", account.uri());
            device.details.put("Archive.hasPassword", account.details.get("Archive.hasPassword"));
            device.details.put("Archive.passwordHash", digest(device.id + link.password));
            device.linkToken = null;
            device.registered = true;
            // The account's profile comes with it, as with an archive import.
            device.details.put("Account.displayName", account.details.get("Account.displayName"));
            File files = android.app.ActivityThread.currentApplication().getFilesDir(), profile = new File(new File(files, account.id), "profile.vcf");
            try {
                if (profile.exists()) write(new File(new File(files, device.id), "profile.vcf"), new String(java.nio.file.Files.readAllBytes(profile.toPath()), StandardCharsets.UTF_8));
            } catch (IOException e) {
                // An unreadable profile stays behind, as a broken one would.
            }
            for (Map.Entry<String, LinkedHashMap<String, String>> contact : account.contacts.entrySet()) {
                device.contacts.put(contact.getKey(), new LinkedHashMap<>(contact.getValue()));
            }
            for (String conversationId : account.conversationIds) {
                if (!device.conversationIds.contains(conversationId)) device.conversationIds.add(conversationId);
            }
            account.devices.putAll(device.devices);
            device.devices.putAll(account.devices);
            devices = new StringMap(account.devices);
        }
        StringMap none = new StringMap();
        none.put("error", "none");
        conf().addDeviceStateChanged(link.accountId, link.operationId, 4, new StringMap());
        conf().deviceAuthStateChanged(link.newAccountId, 4, new StringMap());
        save();
        conf().accountsChanged();
        conf().knownDevicesChanged(link.accountId, devices);
        conf().addDeviceStateChanged(link.accountId, link.operationId, 5, none);
        conf().deviceAuthStateChanged(link.newAccountId, 5, none);
    }

    /** The key that unlocks the account archive, or the empty string for a wrong password. */
    public static String getPasswordKey(String accountId, String password) {
        synchronized (lock) {
            AccountData account = accounts.get(accountId);
            if (account == null) return "";
            String hash = digest(account.id + password);
            return hash.equals(account.details.get("Archive.passwordHash")) ? digest(hash) : "";
        }
    }

    /**
     * Whether password opens the account's archive: the password itself (scheme "password" or ""),
     * or, with scheme "key", the Base64 of the key getPasswordKey gave for it.
     */
    private static boolean unlocks(AccountData account, String scheme, String password) {
        String hash = account.details.get("Archive.passwordHash");
        if ("key".equals(scheme)) {
            return password != null && hash != null
                    && digest(hash).equals(new String(java.util.Base64.getMimeDecoder().decode(password), StandardCharsets.UTF_8));
        }
        return digest(account.id + (password != null ? password : "")).equals(hash);
    }

    /** Sets a new archive password; needs the current one (empty when the archive has none). */
    public static boolean changeAccountPassword(String accountId, String oldPassword, String newPassword) {
        synchronized (lock) {
            AccountData account = accounts.get(accountId);
            if (account == null) return false;
            if (!digest(account.id + (oldPassword != null ? oldPassword : "")).equals(account.details.get("Archive.passwordHash"))) {
                return false;
            }
            account.details.put("Archive.passwordHash", digest(account.id + (newPassword != null ? newPassword : "")));
            account.details.put("Archive.hasPassword", String.valueOf(newPassword != null && !newPassword.isEmpty()));
        }
        save();
        conf().accountsChanged();
        return true;
    }

    /** Writes the account's archive (its details, contacts, registered name and profile) to a file; needs the right password. */
    public static boolean exportToFile(String accountId, String destinationPath, String scheme, String password) {
        StringBuilder archive = new StringBuilder();
        synchronized (lock) {
            AccountData account = accounts.get(accountId);
            if (account == null) return false;
            if (!unlocks(account, scheme, password)) {
                return false;
            }
            archive(account, archive);
            // The name it registered and its profile go with it.
            for (Map.Entry<String, String> name : names.entrySet()) {
                if (name.getValue().equals(account.uri())) archive.append("name=").append(name.getKey()).append('\n');
            }
            File profile = new File(new File(android.app.ActivityThread.currentApplication().getFilesDir(), accountId), "profile.vcf");
            try {
                if (profile.exists()) archive.append("profile=").append(java.util.Base64.getEncoder().encodeToString(java.nio.file.Files.readAllBytes(profile.toPath()))).append('\n');
            } catch (IOException e) {
                return false;
            }
        }
        return write(new File(destinationPath), archive);
    }

    /** The account's archive as exportToFile writes it: its details, contacts and id, a line each. */
    private static void archive(AccountData account, StringBuilder archive) {
        for (Map.Entry<String, String> e : account.details.entrySet()) {
            archive.append(e.getKey()).append('=').append(e.getValue()).append('\n');
        }
        for (String contact : account.contacts.keySet()) {
            archive.append("contact=").append(contact).append('\n');
        }
        archive.append("account=").append(account.id).append('\n');
    }

    private static boolean write(File file, CharSequence text) {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(text.toString().getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Keeps the accounts on disk as the daemon does, in the app's data (the daemon runs in the
     * app's process): their list in config/dring.yml and each one's archive in its folder of the
     * files folder. Accounts not yet made (a device waiting to be linked, a failed import) stay out.
     */
    private static void save() {
        android.app.Application app = android.app.ActivityThread.currentApplication();
        if (app == null) return;
        StringBuilder list = new StringBuilder("conferenceResolution: " + conferenceResolution + "\naccounts:\n");
        synchronized (lock) {
            for (AccountData account : accounts.values()) {
                if (account.linkToken != null || account.importError != null) continue;
                list.append("  - id: ").append(account.id).append('\n');
                for (Map.Entry<String, String> name : names.entrySet()) {
                    if (name.getValue().equals(account.uri())) list.append("    name: ").append(name.getKey()).append('\n');
                }
                StringBuilder archive = new StringBuilder();
                archive(account, archive);
                write(new File(new File(app.getFilesDir(), account.id), "archive.gz"), archive);
                StringBuilder state = new StringBuilder();
                for (Map.Entry<String, String> device : account.devices.entrySet()) {
                    state.append("device ").append(line(device.getKey(), device.getValue())).append('\n');
                }
                for (LinkedHashMap<String, String> contact : account.contacts.values()) {
                    state.append("contact ").append(line(contact)).append('\n');
                }
                for (String conversationId : account.conversationIds) {
                    state.append("conversation ").append(conversationId).append('\n');
                }
                for (LinkedHashMap<String, String> request : account.requests.values()) {
                    state.append("request ").append(line(request)).append('\n');
                }
                write(new File(new File(app.getFilesDir(), account.id), "state"), state);
            }
            write(new File(app.getDir("config", android.content.Context.MODE_PRIVATE), "dring.yml"), list);
            // The conversations (shared by their local members) with their members, preferences and messages.
            StringBuilder swarms = new StringBuilder();
            for (Conversation c : conversations.values()) {
                swarms.append("conversation ").append(c.id).append('\n').append("infos ").append(line(c.infos)).append('\n');
                for (LinkedHashMap<String, String> member : c.members.values()) {
                    swarms.append("member ").append(line(member)).append('\n');
                }
                for (Map.Entry<String, LinkedHashMap<String, String>> prefs : c.preferences.entrySet()) {
                    swarms.append("preferences ").append(prefs.getKey()).append(' ').append(line(prefs.getValue())).append('\n');
                }
                for (SwarmMessage m : c.messages) {
                    LinkedHashMap<String, String> status = new LinkedHashMap<>();
                    for (Map.Entry<String, Integer> e : m.getStatus().entrySet()) status.put(e.getKey(), String.valueOf(e.getValue()));
                    swarms.append("message ").append(line(m.getBody())).append(' ').append(line(status));
                    for (StringMap r : m.getReactions()) swarms.append(" r").append(line(r));
                    for (StringMap e : m.getEditions()) swarms.append(" e").append(line(e));
                    swarms.append('\n');
                }
            }
            write(new File(app.getDir("config", android.content.Context.MODE_PRIVATE), "conversations"), swarms);
        }
    }

    /** A map as one word: its keys and values in Base64, "key:value" pairs joined by commas (keys and values given in turn, or a map). */
    private static String line(Map<String, String> map) {
        StringBuilder out = new StringBuilder("-");
        java.util.Base64.Encoder base64 = java.util.Base64.getEncoder();
        for (Map.Entry<String, String> e : map.entrySet()) {
            out.append(',').append(base64.encodeToString(e.getKey().getBytes(StandardCharsets.UTF_8)))
                    .append(':').append(base64.encodeToString(String.valueOf(e.getValue()).getBytes(StandardCharsets.UTF_8)));
        }
        return out.toString();
    }

    private static String line(String key, String value) {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put(key, value);
        return line(map);
    }

    /** The map that line wrote. */
    private static LinkedHashMap<String, String> map(String word) {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        java.util.Base64.Decoder base64 = java.util.Base64.getDecoder();
        for (String pair : word.split(",")) {
            int colon = pair.indexOf(':');
            if (colon < 0) continue;
            map.put(new String(base64.decode(pair.substring(0, colon)), StandardCharsets.UTF_8),
                    new String(base64.decode(pair.substring(colon + 1)), StandardCharsets.UTF_8));
        }
        return map;
    }

    /** Reads the loaded accounts' state and the conversations that save kept. */
    private static void loadState(File folder, File config, List<AccountData> loaded) throws IOException {
        File swarms = new File(config, "conversations");
        Conversation c = null;
        for (String entry : swarms.exists() ? java.nio.file.Files.readAllLines(swarms.toPath(), StandardCharsets.UTF_8) : new ArrayList<String>()) {
            String[] words = entry.split(" ");
            if (words[0].equals("conversation")) {
                c = conversations.containsKey(words[1]) ? null : new Conversation(words[1]);
                if (c != null) conversations.put(c.id, c);
            } else if (c == null) {
                continue;
            } else if (words[0].equals("infos")) {
                c.infos.putAll(map(words[1]));
            } else if (words[0].equals("member")) {
                LinkedHashMap<String, String> member = map(words[1]);
                c.members.put(member.get("uri"), member);
            } else if (words[0].equals("preferences")) {
                c.preferences.put(words[1], map(words[2]));
            } else if (words[0].equals("message")) {
                StringMap body = new StringMap(map(words[1]));
                SwarmMessage m = new SwarmMessage(body.get("id"), body.get("type"), body.get("linearizedParent"), body);
                for (Map.Entry<String, String> e : map(words[2]).entrySet()) m.getStatus().put(e.getKey(), Integer.valueOf(e.getValue()));
                for (int i = 3; i < words.length; i++) (words[i].startsWith("r") ? m.getReactions() : m.getEditions()).add(new StringMap(map(words[i].substring(1))));
                c.messages.add(m);
            }
        }
        for (AccountData account : loaded) {
            File state = new File(new File(folder, account.id), "state");
            if (!state.exists()) continue;
            account.contacts.clear();
            for (String entry : java.nio.file.Files.readAllLines(state.toPath(), StandardCharsets.UTF_8)) {
                String[] words = entry.split(" ");
                if (words[0].equals("device")) account.devices.putAll(map(words[1]));
                else if (words[0].equals("contact")) account.contacts.put(map(words[1]).get("id"), map(words[1]));
                else if (words[0].equals("conversation")) account.conversationIds.add(words[1]);
                else if (words[0].equals("request")) account.requests.put(map(words[1]).get("id"), map(words[1]));
            }
        }
    }

    /** Reads the accounts that save kept (on the daemon's start); this device's id and name come with each. */
    private static void load() {
        android.app.Application app = android.app.ActivityThread.currentApplication();
        File list = app == null ? null : new File(app.getDir("config", android.content.Context.MODE_PRIVATE), "dring.yml");
        if (list == null || !list.exists()) return;
        try {
            AccountData last = null;
            ArrayList<AccountData> loaded = new ArrayList<>();
            for (String line : java.nio.file.Files.readAllLines(list.toPath(), StandardCharsets.UTF_8)) {
                if (line.startsWith("conferenceResolution: ")) conferenceResolution = line.substring(22);
                if (line.trim().startsWith("name: ") && last != null) {
                    // The name the account registered: the name server kept it.
                    names.put(line.trim().substring(6), last.uri());
                }
                String id = line.trim().startsWith("- id: ") ? line.trim().substring(6) : null;
                if (id != null) last = null;
                File archive = id == null ? null : new File(new File(app.getFilesDir(), id), "archive.gz");
                if (archive == null || !archive.exists() || accounts.containsKey(id)) continue;
                AccountData account = new AccountData(id);
                for (String entry : java.nio.file.Files.readAllLines(archive.toPath(), StandardCharsets.UTF_8)) {
                    int eq = entry.indexOf('=');
                    if (eq < 0 || entry.startsWith("account=")) continue;
                    if (entry.startsWith("contact=")) {
                        LinkedHashMap<String, String> c = new LinkedHashMap<>();
                        c.put("id", entry.substring(eq + 1));
                        c.put("confirmed", "true");
                        account.contacts.put(entry.substring(eq + 1), c);
                    } else {
                        account.details.put(entry.substring(0, eq), entry.substring(eq + 1));
                    }
                }
                String deviceId = account.details.get("Account.deviceID");
                if (deviceId != null) account.devices.put(deviceId, String.valueOf(account.details.get("Account.deviceName")));
                for (long[] codec : CODECS) {
                    account.activeCodecs.add(codec[0]);
                }
                accounts.put(id, account);
                loaded.add(account);
                last = account;
            }
            loadState(app.getFilesDir(), list.getParentFile(), loaded);
        } catch (IOException e) {
            // What can't be read is left out, as the daemon would skip a broken account.
        }
    }

    /**
     * Fills a new account from an archive that exportToFile wrote: its identity, details, contacts,
     * registered name and profile, when password opens it (the archive's own password); otherwise the account reports
     * ERROR_AUTH, or ERROR_GENERIC for a file that cannot be read.
     */
    private static void importArchive(AccountData account, String path, String password) {
        LinkedHashMap<String, String> details = new LinkedHashMap<>();
        ArrayList<String> contacts = new ArrayList<>();
        try {
            for (String line : java.nio.file.Files.readAllLines(new File(path).toPath(), StandardCharsets.UTF_8)) {
                int eq = line.indexOf('=');
                if (eq < 0) continue;
                if (line.startsWith("contact=")) contacts.add(line.substring(eq + 1));
                else details.put(line.substring(0, eq), line.substring(eq + 1));
            }
        } catch (IOException e) {
            account.importError = "ERROR_GENERIC";
            return;
        }
        String from = details.remove("account");
        String hash = details.remove("Archive.passwordHash");
        if (from == null || hash == null || details.get("Account.username") == null) {
            account.importError = "ERROR_GENERIC";
        } else if (!digest(from + (password != null ? password : "")).equals(hash)) {
            account.importError = "ERROR_AUTH";
        } else {
            details.remove("Account.deviceID");
            details.remove("Account.deviceName");
            // The account's registered name and profile come back with it.
            String name = details.remove("name");
            if (name != null && !names.containsKey(name)) names.put(name, details.get("Account.username"));
            String profile = details.remove("profile");
            if (profile != null) {
                File folder = new File(android.app.ActivityThread.currentApplication().getFilesDir(), account.id);
                folder.mkdirs();
                write(new File(folder, "profile.vcf"), new String(java.util.Base64.getDecoder().decode(profile), StandardCharsets.UTF_8));
            }
            account.details.putAll(details);
            for (String contact : contacts) {
                LinkedHashMap<String, String> c = new LinkedHashMap<>();
                c.put("id", contact);
                c.put("added", String.valueOf(System.currentTimeMillis() / 1000));
                c.put("confirmed", "true");
                account.contacts.put(contact, c);
            }
        }
    }

    /** With no network there is nothing to fetch when a push arrives: it is only kept. */
    public static void pushNotificationReceived(String from, StringMap data) {
        synchronized (lock) {
            receivedPushes.add(new HashMap<>(data.toNative()));
        }
    }

    /** The token that the push service gave this device, where a proxy would send its pushes. */
    private static String pushNotificationToken = "";
    private static final ArrayList<Map<String, String>> receivedPushes = new ArrayList<>();

    public static void setPushNotificationToken(String token) {
        synchronized (lock) {
            pushNotificationToken = token;
        }
    }

    /** The token last set, and the payloads of the pushes handed in so far (for the stand-in's users). */
    public static String getPushNotificationToken() {
        synchronized (lock) {
            return pushNotificationToken;
        }
    }

    public static List<Map<String, String>> getReceivedPushes() {
        synchronized (lock) {
            return new ArrayList<>(receivedPushes);
        }
    }

    // endregion

    // region names

    public static boolean registerName(String accountId, String name, String scheme, String password) {
        boolean ok;
        String uri;
        synchronized (lock) {
            AccountData account = accounts.get(accountId);
            if (account == null || name == null || !NAME.matcher(name).matches()) return false;
            // The archive's password signs the registration: a wrong one registers nothing.
            if (!unlocks(account, scheme, password)) return false;
            uri = account.uri();
            ok = !names.containsKey(name) && !names.containsValue(uri);
            if (ok) names.put(name, uri);
        }
        save();
        conf().accountsChanged();
        return ok;
    }

    /**
     * Removes a device from the account's known devices; the app hears of the new list through
     * knownDevicesChanged. False when the account or the device is not known, or the password is wrong.
     */
    public static boolean revokeDevice(String accountId, String deviceId, String scheme, String password) {
        StringMap devices;
        synchronized (lock) {
            AccountData account = accounts.get(accountId);
            if (account == null || !unlocks(account, scheme, password)
                    || account.devices.remove(deviceId) == null) return false;
            devices = new StringMap(account.devices);
        }
        conf().knownDevicesChanged(accountId, devices);
        return true;
    }

    /** Resolves a name against the names registered on this daemon; answers via registeredNameFound. */
    public static boolean lookupName(String accountId, String nameServer, String name) {
        String address;
        int state;
        synchronized (lock) {
            String key = name == null ? "" : name.toLowerCase();
            address = names.get(key);
            state = !NAME.matcher(key).matches() ? NAME_INVALID : address == null ? NAME_NOT_FOUND : NAME_FOUND;
        }
        conf().registeredNameFound(accountId, name, state, address != null ? address : "", name);
        return true;
    }

    /** Finds the name registered for an address; answers via registeredNameFound. */
    public static boolean lookupAddress(String accountId, String nameServer, String address) {
        String found = null;
        int state;
        synchronized (lock) {
            if (address == null || !HASH.matcher(address).matches()) {
                state = NAME_INVALID;
            } else {
                for (Map.Entry<String, String> e : names.entrySet()) {
                    if (e.getValue().equals(address)) found = e.getKey();
                }
                state = found != null ? NAME_FOUND : NAME_NOT_FOUND;
            }
        }
        conf().registeredNameFound(accountId, address, state, address, found != null ? found : "");
        return true;
    }

    // endregion

    // region contacts and requests

    public static VectMap getContacts(String accountId) {
        synchronized (lock) {
            VectMap out = new VectMap();
            AccountData account = accounts.get(accountId);
            if (account != null) {
                for (LinkedHashMap<String, String> c : account.contacts.values()) {
                    out.add(new StringMap(c));
                }
            }
            return out;
        }
    }

    /**
     * The account's connections: one to each device of each contact that is an account of this
     * daemon, connected (status 0, DeviceStatus.Connected) since the contact was added, while both
     * accounts are enabled and registered.
     */
    public static VectMap getConnectionList(String accountId, String conversationId) {
        synchronized (lock) {
            VectMap out = new VectMap();
            AccountData account = accounts.get(accountId);
            if (account == null || !online(account)) return out;
            for (LinkedHashMap<String, String> contact : account.contacts.values()) {
                for (AccountData peer : accounts.values()) {
                    if (!contact.get("id").equals(peer.uri()) || !online(peer)) continue;
                    for (String device : peer.devices.keySet()) {
                        StringMap connection = new StringMap();
                        connection.put("id", device);
                        connection.put("device", device);
                        connection.put("peer", peer.uri());
                        connection.put("status", "0");
                        connection.put("remoteAddress", "localhost");
                        connection.put("connectionTime", String.valueOf(Long.parseLong(contact.get("added")) * 1000));
                        out.add(connection);
                    }
                }
            }
            return out;
        }
    }

    /** The channels of a connection (a device of a local contact): one per conversation both accounts are in. */
    public static VectMap getChannelList(String accountId, String connectionId) {
        synchronized (lock) {
            VectMap out = new VectMap();
            AccountData account = accounts.get(accountId);
            if (account == null) return out;
            for (AccountData peer : accounts.values()) {
                if (!peer.devices.containsKey(connectionId)) continue;
                for (String id : account.conversationIds) {
                    if (peer.conversationIds.contains(id)) {
                        StringMap channel = new StringMap();
                        channel.put("id", id);
                        channel.put("name", "swarm://" + id);
                        out.add(channel);
                    }
                }
            }
            return out;
        }
    }

    public static StringMap getContactDetails(String accountId, String uri) {
        synchronized (lock) {
            AccountData account = accounts.get(accountId);
            LinkedHashMap<String, String> c = account != null ? account.contacts.get(uri) : null;
            return c != null ? new StringMap(c) : new StringMap();
        }
    }

    /**
     * Adds a contact and starts the one-to-one conversation with it, inviting the peer; a peer that
     * is an account of this daemon receives the request.
     */
    public static void addContact(String accountId, String uri) {
        ArrayList<Runnable> events = new ArrayList<>();
        synchronized (lock) {
            AccountData account = accounts.get(accountId);
            if (account == null || uri == null || uri.equals(account.uri())) return;
            LinkedHashMap<String, String> contact = account.contacts.get(uri);
            if (contact != null && !"true".equals(contact.get("banned"))) return;
            Conversation c = newConversation(account, MODE_ONE_TO_ONE, events);
            addMember(account, c, uri, "invited", events);
            contact = new LinkedHashMap<>();
            contact.put("id", uri);
            contact.put("added", String.valueOf(System.currentTimeMillis() / 1000));
            contact.put("confirmed", "false");
            contact.put("conversationId", c.id);
            account.contacts.put(uri, contact);
            events.add(JamiService::save);
            events.add(() -> conf().contactAdded(accountId, uri, false));
            events.add(() -> conv().conversationReady(accountId, c.id));
        }
        run(events);
    }

    /**
     * Starts (flag true) or stops following the presence of the peer at uri for the account. A peer
     * that is an account of this daemon is reported at once, and again each time it is switched on
     * or off (sendRegister, setAccountActive): connected while it is enabled and registered, else
     * offline; no news comes of other peers without a network.
     */
    public static void subscribeBuddy(String accountId, String uri, boolean flag) {
        int status = -1;
        String peerId = uri.substring(uri.indexOf(':') + 1);
        synchronized (lock) {
            AccountData account = accounts.get(accountId);
            if (account == null) return;
            if (flag) {
                account.followedPresence.add(uri);
                for (AccountData peer : accounts.values()) {
                    if (peerId.equals(peer.uri())) {
                        status = online(peer) ? 2 : 0;
                    }
                }
            } else {
                account.followedPresence.remove(uri);
            }
        }
        if (status >= 0) {
            conf().newBuddyNotification(accountId, uri, status, "");
        }
    }

    /** Same as addContact; a peer that is an account of this daemon and got the request keeps the payload as the sender's profile. */
    public static void sendTrustRequest(String accountId, String uri, Blob payload) {
        addContact(accountId, uri);
        synchronized (lock) {
            AccountData account = accounts.get(accountId);
            for (AccountData peer : accounts.values()) {
                if (account != null && payload.size() > 0 && uri.equals(peer.uri()) && requestFrom(peer.id, account.uri()) != null) {
                    keepProfile(peer, account.uri(), payload.getBytes());
                }
            }
        }
    }

    public static void removeContact(String accountId, String uri, boolean ban) {
        ArrayList<Runnable> events = new ArrayList<>();
        synchronized (lock) {
            AccountData account = accounts.get(accountId);
            LinkedHashMap<String, String> contact = account != null ? account.contacts.get(uri) : null;
            if (contact == null && ban && account != null) {
                // Blocking a peer known only by its requests: they are dropped, and kept out from now on.
                contact = new LinkedHashMap<>();
                contact.put("id", uri);
                account.contacts.put(uri, contact);
                for (String requestId : new ArrayList<>(account.requests.keySet())) {
                    if (!uri.equals(account.requests.get(requestId).get("from"))) continue;
                    account.requests.remove(requestId);
                    events.add(() -> conv().conversationRequestDeclined(accountId, requestId));
                }
            }
            if (contact == null) return;
            String conversationId = contact.get("conversationId");
            if (ban) {
                contact.put("banned", "true");
                contact.put("conversationId", "");
            } else {
                account.contacts.remove(uri);
            }
            if (conversationId != null && account.conversationIds.remove(conversationId)) {
                events.add(() -> conv().conversationRemoved(accountId, conversationId));
            }
            events.add(JamiService::save);
            events.add(() -> conf().contactRemoved(accountId, uri, ban));
        }
        run(events);
    }

    public static VectMap getConversationRequests(String accountId) {
        synchronized (lock) {
            VectMap out = new VectMap();
            AccountData account = accounts.get(accountId);
            if (account != null) {
                for (LinkedHashMap<String, String> r : account.requests.values()) {
                    out.add(new StringMap(r));
                }
            }
            return out;
        }
    }

    public static void acceptConversationRequest(String accountId, String conversationId) {
        ArrayList<Runnable> events = new ArrayList<>();
        synchronized (lock) {
            AccountData account = accounts.get(accountId);
            LinkedHashMap<String, String> request = account != null ? account.requests.remove(conversationId) : null;
            if (request == null) return;
            Conversation c = conversations.get(conversationId);
            String from = request.get("from");
            if (from != null && !account.contacts.containsKey(from) && "0".equals(request.get("mode"))) {
                LinkedHashMap<String, String> contact = new LinkedHashMap<>();
                contact.put("id", from);
                contact.put("added", String.valueOf(System.currentTimeMillis() / 1000));
                contact.put("confirmed", "true");
                contact.put("conversationId", conversationId);
                account.contacts.put(from, contact);
                events.add(JamiService::save);
                events.add(() -> conf().contactAdded(accountId, from, true));
            }
            account.conversationIds.add(conversationId);
            if (c == null) {
                // The conversation lives on a peer that this daemon cannot reach: it stays syncing.
                events.add(() -> conv().conversationReady(accountId, conversationId));
            } else {
                acceptInto(account, c, events);
            }
        }
        run(events);
    }

    /** This account joins a conversation it was invited to; its local members hear of it. */
    private static void acceptInto(AccountData account, Conversation c, List<Runnable> events) {
        String conversationId = c.id;
        LinkedHashMap<String, String> member = c.members.get(account.uri());
        if (member != null) member.put("role", "member");
        commit(c, account.uri(), "member", events, "uri", account.uri(), "action", "join");
        for (AccountData peer : accounts.values()) {
            LinkedHashMap<String, String> peerContact = peer.contacts.get(account.uri());
            if (peerContact != null && conversationId.equals(peerContact.get("conversationId"))) {
                peerContact.put("confirmed", "true");
                events.add(JamiService::save);
                events.add(() -> conf().contactAdded(peer.id, account.uri(), true));
            }
            if (peer != account && peer.conversationIds.contains(conversationId)) {
                sendProfile(account, peer);
                sendProfile(peer, account);
                events.add(() -> conv().conversationMemberEvent(peer.id, conversationId, account.uri(), MEMBER_JOINED));
            }
        }
        events.add(() -> conv().conversationReady(account.id, conversationId));
    }

    public static void declineConversationRequest(String accountId, String conversationId) {
        synchronized (lock) {
            AccountData account = accounts.get(accountId);
            if (account == null || account.requests.remove(conversationId) == null) return;
        }
        save();
        conv().conversationRequestDeclined(accountId, conversationId);
    }

    /** Accepts the request that the given peer sent. */
    public static boolean acceptTrustRequest(String accountId, String from) {
        String id = requestFrom(accountId, from);
        if (id == null) return false;
        acceptConversationRequest(accountId, id);
        return true;
    }

    /** Drops the request that the given peer sent. */
    public static boolean discardTrustRequest(String accountId, String from) {
        String id = requestFrom(accountId, from);
        if (id == null) return false;
        declineConversationRequest(accountId, id);
        return true;
    }

    private static String requestFrom(String accountId, String from) {
        synchronized (lock) {
            AccountData account = accounts.get(accountId);
            if (account == null) return null;
            for (LinkedHashMap<String, String> r : account.requests.values()) {
                if (r.get("from").equals(from)) return r.get("id");
            }
            return null;
        }
    }

    // endregion

    // region conversations

    public static StringVect getConversations(String accountId) {
        synchronized (lock) {
            AccountData account = accounts.get(accountId);
            return account != null ? new StringVect(account.conversationIds) : new StringVect();
        }
    }

    /** Starts a new group conversation with this account as its admin; returns its id. */
    public static String startConversation(String accountId) {
        ArrayList<Runnable> events = new ArrayList<>();
        Conversation c;
        synchronized (lock) {
            AccountData account = accounts.get(accountId);
            if (account == null) return "";
            c = newConversation(account, MODE_INVITES_ONLY, events);
            events.add(() -> conv().conversationReady(accountId, c.id));
        }
        run(events);
        return c.id;
    }

    public static StringMap conversationInfos(String accountId, String conversationId) {
        synchronized (lock) {
            AccountData account = accounts.get(accountId);
            StringMap out = new StringMap();
            if (account == null || !account.conversationIds.contains(conversationId)) return out;
            Conversation c = conversations.get(conversationId);
            if (c == null) {
                out.put("syncing", "true");
                LinkedHashMap<String, String> request = account.requests.get(conversationId);
                if (request != null && request.get("mode") != null) out.put("mode", request.get("mode"));
                return out;
            }
            out.putAll(c.infos);
            return out;
        }
    }

    public static void updateConversationInfos(String accountId, String conversationId, StringMap infos) {
        ArrayList<Runnable> events = new ArrayList<>();
        synchronized (lock) {
            Conversation c = joined(accountId, conversationId);
            if (c == null) return;
            for (Map.Entry<String, String> e : infos.entrySet()) {
                if (!e.getKey().equals("mode") && !e.getKey().equals("created")) c.infos.put(e.getKey(), e.getValue());
            }
            StringMap profile = new StringMap(c.infos);
            for (AccountData member : localMembers(c)) {
                events.add(() -> conv().conversationProfileUpdated(member.id, conversationId, profile));
            }
        }
        run(events);
    }

    public static VectMap getConversationMembers(String accountId, String conversationId) {
        synchronized (lock) {
            VectMap out = new VectMap();
            Conversation c = joined(accountId, conversationId);
            if (c != null) {
                for (LinkedHashMap<String, String> m : c.members.values()) {
                    out.add(new StringMap(m));
                }
            }
            return out;
        }
    }

    public static void addConversationMember(String accountId, String conversationId, String uri) {
        ArrayList<Runnable> events = new ArrayList<>();
        synchronized (lock) {
            AccountData account = accounts.get(accountId);
            Conversation c = joined(accountId, conversationId);
            if (c == null || c.members.containsKey(uri)) return;
            addMember(account, c, uri, "invited", events);
        }
        run(events);
    }

    public static void removeConversationMember(String accountId, String conversationId, String uri) {
        ArrayList<Runnable> events = new ArrayList<>();
        synchronized (lock) {
            Conversation c = joined(accountId, conversationId);
            if (c == null || c.members.remove(uri) == null) return;
            commit(c, accounts.get(accountId).uri(), "member", events, "uri", uri, "action", "remove");
            for (AccountData member : localMembers(c)) {
                events.add(() -> conv().conversationMemberEvent(member.id, conversationId, uri, MEMBER_LEFT));
            }
        }
        run(events);
    }

    public static StringMap getConversationPreferences(String accountId, String conversationId) {
        synchronized (lock) {
            Conversation c = joined(accountId, conversationId);
            LinkedHashMap<String, String> prefs = c != null ? c.preferences.get(accountId) : null;
            return prefs != null ? new StringMap(prefs) : new StringMap();
        }
    }

    /** Preferences are each account's own; the given entries are merged into the stored ones. */
    public static void setConversationPreferences(String accountId, String conversationId, StringMap preferences) {
        StringMap updated;
        synchronized (lock) {
            Conversation c = joined(accountId, conversationId);
            if (c == null) return;
            LinkedHashMap<String, String> prefs = c.preferences.get(accountId);
            if (prefs == null) c.preferences.put(accountId, prefs = new LinkedHashMap<>());
            prefs.putAll(preferences);
            updated = new StringMap(prefs);
        }
        save();
        conv().conversationPreferencesUpdated(accountId, conversationId, updated);
    }

    /**
     * Leaves a conversation; a one-to-one conversation also stops being the contact's. A conversation
     * only offered to the account (a request not yet joined) is removed by declining the offer.
     */
    public static boolean removeConversation(String accountId, String conversationId) {
        boolean offered;
        synchronized (lock) {
            AccountData account = accounts.get(accountId);
            offered = account != null && !account.conversationIds.contains(conversationId) && account.requests.containsKey(conversationId);
        }
        if (offered) {
            declineConversationRequest(accountId, conversationId);
            return true;
        }
        ArrayList<Runnable> events = new ArrayList<>();
        synchronized (lock) {
            AccountData account = accounts.get(accountId);
            if (account == null || !account.conversationIds.remove(conversationId)) return false;
            Conversation c = conversations.get(conversationId);
            if (c != null) {
                c.members.remove(account.uri());
                commit(c, account.uri(), "member", events, "uri", account.uri(), "action", "remove");
                for (AccountData member : localMembers(c)) {
                    events.add(() -> conv().conversationMemberEvent(member.id, conversationId, account.uri(), MEMBER_LEFT));
                }
                if (localMembers(c).isEmpty()) conversations.remove(conversationId);
            }
            for (LinkedHashMap<String, String> contact : account.contacts.values()) {
                if (conversationId.equals(contact.get("conversationId"))) contact.put("conversationId", "");
            }
            events.add(() -> conv().conversationRemoved(accountId, conversationId));
        }
        run(events);
        return true;
    }

    public static VectMap getActiveCalls(String accountId, String conversationId) {
        return new VectMap();
    }

    /** Switches the video input (a camera) of a video call under way; false for any other call. */
    public static boolean switchInput(String accountId, String callId, String input) {
        synchronized (lock) {
            CallData c = calls.get(callId);
            if (c == null || !c.accountId.equals(accountId) || !c.video || "OVER".equals(c.state)) return false;
            c.videoSource = input;
            return true;
        }
    }

    /** With no network there are no connections to re-establish when connectivity changes. */
    public static void connectivityChanged() {
    }

    // region collaborative documents: one copy per conversation, shared by its local members

    private static final class CollabDoc {
        final String id;
        final String author;
        final long created;
        String name;
        /** The document's state: a first record the daemon writes, then each update, in order. */
        final ArrayList<byte[]> updates = new ArrayList<>();
        /** Saved versions: id, timestamp, author, edits, and how many updates they hold ("size"). */
        final ArrayList<LinkedHashMap<String, String>> versions = new ArrayList<>();
        /** The accounts that have the document open, with their last awareness state. */
        final LinkedHashMap<String, String> open = new LinkedHashMap<>();
        /** Set when the last version's author closed the document: the next update starts a version. */
        boolean versionClosed;

        CollabDoc(String id, String author, String name) {
            this.id = id;
            this.author = author;
            this.name = name;
            this.created = System.currentTimeMillis() / 1000;
            updates.add(("{\"doc\":\"" + id + "\"}\n").getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Documents by conversation id, then document id. */
    private static final HashMap<String, LinkedHashMap<String, CollabDoc>> collabDocs = new HashMap<>();

    private static String collabKey(String accountId, String conversationId, String documentId) {
        return conversationId + "/" + documentId;
    }

    private static CollabDoc collabDoc(String accountId, String conversationId, String documentId) {
        if (joined(accountId, conversationId) == null) return null;
        LinkedHashMap<String, CollabDoc> docs = collabDocs.get(conversationId);
        return docs == null ? null : docs.get(documentId);
    }

    /** The other local members of the conversation. */
    private static List<String> collabPeers(String accountId, String conversationId) {
        ArrayList<String> out = new ArrayList<>();
        for (AccountData a : localMembers(conversations.get(conversationId))) {
            if (!a.id.equals(accountId)) out.add(a.id);
        }
        return out;
    }

    /** Creates a document in the conversation; gives its id, or "" when the account is no member. */
    public static String createCollaborativeDocument(String accountId, String conversationId, String name) {
        synchronized (lock) {
            if (joined(accountId, conversationId) == null) return "";
            CollabDoc doc = new CollabDoc(hex(16), accounts.get(accountId).uri(), name == null ? "" : name);
            collabDocs.computeIfAbsent(conversationId, k -> new LinkedHashMap<>()).put(doc.id, doc);
            return doc.id;
        }
    }

    public static VectMap getCollaborativeDocuments(String accountId, String conversationId) {
        VectMap out = new VectMap();
        synchronized (lock) {
            LinkedHashMap<String, CollabDoc> docs = collabDocs.get(conversationId);
            if (joined(accountId, conversationId) == null || docs == null) return out;
            for (CollabDoc doc : docs.values()) {
                StringMap m = new StringMap();
                m.put("id", doc.id);
                m.put("displayName", doc.name);
                m.put("mimeType", "text/html");
                m.put("author", doc.author);
                m.put("timestamp", String.valueOf(doc.created));
                out.add(m);
            }
        }
        return out;
    }

    /** Records an update of a document (its version grows) and hands it to the other members. */
    public static void applyCollaborativeUpdate(String accountId, String conversationId, String documentId, byte[] update) {
        ArrayList<Runnable> events = new ArrayList<>();
        synchronized (lock) {
            CollabDoc doc = collabDoc(accountId, conversationId, documentId);
            if (doc == null) return;
            doc.updates.add(update.clone());
            String author = accounts.get(accountId).uri();
            LinkedHashMap<String, String> last = doc.versions.isEmpty() ? null : doc.versions.get(doc.versions.size() - 1);
            if (last == null || doc.versionClosed || !author.equals(last.get("author"))) {
                last = new LinkedHashMap<>();
                last.put("id", hex(8));
                last.put("author", author);
                last.put("edits", "0");
                doc.versions.add(last);
                doc.versionClosed = false;
            }
            last.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            last.put("edits", String.valueOf(Integer.parseInt(last.get("edits")) + 1));
            last.put("size", String.valueOf(doc.updates.size()));
            for (String peer : collabPeers(accountId, conversationId)) {
                Blob blob = new Blob();
                for (byte b : update) blob.add(b);
                events.add(() -> conv().collaborativeDocumentUpdate(peer, conversationId, documentId, blob));
            }
        }
        run(events);
    }

    /** Opens a document for editing; its state is its records joined in order (empty when there is no such document). */
    public static byte[] openCollaborativeDocument(String accountId, String conversationId, String documentId) {
        synchronized (lock) {
            CollabDoc doc = collabDoc(accountId, conversationId, documentId);
            if (doc == null) return new byte[0];
            doc.open.putIfAbsent(accountId, "");
            return joinUpdates(doc.updates, doc.updates.size());
        }
    }

    private static byte[] joinUpdates(List<byte[]> updates, int count) {
        java.io.ByteArrayOutputStream state = new java.io.ByteArrayOutputStream();
        for (int i = 0; i < count && i < updates.size(); i++) {
            state.write(updates.get(i), 0, updates.get(i).length);
        }
        return state.toByteArray();
    }

    /** The editor closed the document: its version is saved, and the other members see the peer leave. */
    public static void closeCollaborativeDocument(String accountId, String conversationId, String documentId) {
        ArrayList<Runnable> events = new ArrayList<>();
        synchronized (lock) {
            CollabDoc doc = collabDoc(accountId, conversationId, documentId);
            if (doc == null || doc.open.remove(accountId) == null) return;
            doc.versionClosed = true;
            String uri = accounts.get(accountId).uri();
            long now = System.currentTimeMillis();
            for (String peer : doc.open.keySet()) {
                events.add(() -> conv().collaborativeParticipantLeft(peer, conversationId, documentId, uri, now));
            }
        }
        run(events);
    }

    /**
     * The account's presence in an open document (cursor, selection; the page's JSON): handed to
     * the other members that have it open, and theirs to the account.
     */
    public static void setCollaborativeAwareness(String accountId, String conversationId, String documentId, String state) {
        ArrayList<Runnable> events = new ArrayList<>();
        synchronized (lock) {
            CollabDoc doc = collabDoc(accountId, conversationId, documentId);
            if (doc == null) return;
            doc.open.put(accountId, state);
            String uri = accounts.get(accountId).uri();
            long now = System.currentTimeMillis();
            for (Map.Entry<String, String> peer : doc.open.entrySet()) {
                if (peer.getKey().equals(accountId)) continue;
                String peerUri = accounts.get(peer.getKey()).uri();
                String peerState = peer.getValue();
                events.add(() -> conv().collaborativeAwarenessChanged(peer.getKey(), conversationId, documentId, uri, now, state));
                events.add(() -> conv().collaborativeAwarenessChanged(accountId, conversationId, documentId, peerUri, now, peerState));
            }
        }
        run(events);
    }

    /** Renames a document; every local member hears of it. */
    public static boolean renameCollaborativeDocument(String accountId, String conversationId, String documentId, String name) {
        ArrayList<Runnable> events = new ArrayList<>();
        synchronized (lock) {
            CollabDoc doc = collabDoc(accountId, conversationId, documentId);
            if (doc == null) return false;
            doc.name = name;
            for (AccountData a : localMembers(conversations.get(conversationId))) {
                events.add(() -> conv().collaborativeDocumentRenamed(a.id, conversationId, documentId, name));
            }
        }
        run(events);
        return true;
    }

    /** The document's name, as listed by getCollaborativeDocuments; empty when it is not listed. */
    public static String getCollaborativeDocumentName(String accountId, String conversationId, String documentId) {
        synchronized (lock) {
            CollabDoc doc = collabDoc(accountId, conversationId, documentId);
            return doc == null ? "" : doc.name;
        }
    }

    /** The saved versions of a document (id, timestamp, author, edits), oldest first. */
    public static VectMap getCollaborativeHistory(String accountId, String conversationId, String documentId) {
        VectMap out = new VectMap();
        synchronized (lock) {
            CollabDoc doc = collabDoc(accountId, conversationId, documentId);
            if (doc == null) return out;
            for (LinkedHashMap<String, String> version : doc.versions) {
                StringMap m = new StringMap(version);
                m.remove("size");
                out.add(m);
            }
        }
        return out;
    }

    /** The document's state as it was at the end of a saved version (empty when there is no such version). */
    public static byte[] getCollaborativeVersion(String accountId, String conversationId, String documentId, String versionId) {
        synchronized (lock) {
            CollabDoc doc = collabDoc(accountId, conversationId, documentId);
            if (doc == null) return new byte[0];
            for (LinkedHashMap<String, String> version : doc.versions) {
                if (version.get("id").equals(versionId)) return joinUpdates(doc.updates, Integer.parseInt(version.get("size")));
            }
            return new byte[0];
        }
    }

    /** Attachments of each collaborative document, by file id. */
    private static final HashMap<String, byte[]> collabAttachments = new HashMap<>();

    /** Stores a file attached to a collaborative document; gives the file id it is read back by. */
    public static String addCollaborativeAttachment(String accountId, String conversationId, String documentId, String name, byte[] data) {
        synchronized (lock) {
            String fileId = collabAttachments.size() + "_" + name;
            collabAttachments.put(collabKey(accountId, conversationId, documentId) + "/" + fileId, data.clone());
            return fileId;
        }
    }

    /** An attachment's bytes; empty when the document has no such attachment. */
    public static byte[] getCollaborativeAttachment(String accountId, String conversationId, String documentId, String name) {
        synchronized (lock) {
            byte[] data = collabAttachments.get(collabKey(accountId, conversationId, documentId) + "/" + name);
            return data == null ? new byte[0] : data.clone();
        }
    }

    // endregion

    // region messages

    /**
     * Commits a message: flag 0 a new text message (replyTo may name the message answered), 1 an
     * edition of message replyTo (an empty body deletes it), 2 a reaction to message replyTo.
     */
    public static void sendMessage(String accountId, String conversationId, String message, String replyTo, int flag) {
        ArrayList<Runnable> events = new ArrayList<>();
        synchronized (lock) {
            AccountData account = accounts.get(accountId);
            Conversation c = joined(accountId, conversationId);
            if (c == null) return;
            boolean hasTarget = replyTo != null && !replyTo.isEmpty();
            SwarmMessage target = hasTarget ? find(c, replyTo) : null;
            if (flag == 0) {
                if (hasTarget) commit(c, account.uri(), "text/plain", events, "body", message, "reply-to", replyTo);
                else commit(c, account.uri(), "text/plain", events, "body", message);
            } else if (target == null) {
                return;
            } else if (flag == 1 && message.isEmpty() && target.getBody().containsKey("react-to")) {
                // An emptied reaction is a reaction taken back.
                SwarmMessage reacted = find(c, target.getBody().get("react-to"));
                commit(c, account.uri(), "application/edited-message", null, "body", "", "edit", replyTo);
                if (reacted != null) {
                    reacted.getReactions().removeIf(r -> replyTo.equals(r.get("id")));
                    for (AccountData member : localMembers(c)) {
                        events.add(() -> conv().reactionRemoved(member.id, conversationId, reacted.getId(), replyTo));
                    }
                }
            } else if (flag == 1) {
                SwarmMessage edition = commit(c, account.uri(), "application/edited-message", null, "body", message, "edit", replyTo);
                target.getEditions().add(new StringMap(edition.getBody()));
                target.getBody().put("body", message);
                for (AccountData member : localMembers(c)) {
                    events.add(() -> conv().swarmMessageUpdated(member.id, conversationId, target));
                }
            } else {
                SwarmMessage reaction = commit(c, account.uri(), "text/plain", null, "body", message, "react-to", replyTo);
                target.getReactions().add(new StringMap(reaction.getBody()));
                for (AccountData member : localMembers(c)) {
                    events.add(() -> conv().reactionAdded(member.id, conversationId, replyTo, new StringMap(reaction.getBody())));
                }
            }
        }
        run(events);
    }

    /**
     * Non-swarm text message to a peer (a location share's application/geo among them); returns its
     * id. A peer that is an account of this daemon gets it through incomingAccountMessage and the
     * message is sent; to others, without a network, it is never sent, so its status stays "sending".
     */
    public static long sendAccountTextMessage(String accountId, String to, StringMap payloads, int flag) {
        String from;
        ArrayList<AccountData> peers = new ArrayList<>();
        String peerUri = to.startsWith("jami:") ? to.substring(5) : to;
        synchronized (lock) {
            if (!accounts.containsKey(accountId)) return 0;
            from = accounts.get(accountId).uri();
            for (AccountData a : accounts.values()) {
                if (peerUri.equals(a.uri()) && !a.id.equals(accountId)) peers.add(a);
            }
        }
        long id = RANDOM.nextLong() & Long.MAX_VALUE;
        conf().accountMessageStatusChanged(accountId, "", to, Long.toHexString(id), MESSAGE_SENDING);
        for (AccountData peer : peers) {
            conf().incomingAccountMessage(peer.id, Long.toHexString(id), from, new StringMap(payloads));
        }
        if (!peers.isEmpty()) conf().accountMessageStatusChanged(accountId, "", to, Long.toHexString(id), MESSAGE_SENT);
        return id;
    }

    /** Records that this account read the conversation up to messageId and tells its members. */
    public static boolean setMessageDisplayed(String accountId, String conversationUri, String messageId, int status) {
        ArrayList<Runnable> events = new ArrayList<>();
        String conversationId = conversationUri.startsWith("swarm:") ? conversationUri.substring(6) : conversationUri;
        synchronized (lock) {
            AccountData account = accounts.get(accountId);
            Conversation c = joined(accountId, conversationId);
            if (c == null || find(c, messageId) == null) return false;
            LinkedHashMap<String, String> member = c.members.get(account.uri());
            if (member != null) member.put("lastDisplayed", messageId);
            for (SwarmMessage m : c.messages) {
                m.getStatus().put(account.uri(), status);
                if (m.getId().equals(messageId)) break;
            }
            for (AccountData peer : localMembers(c)) {
                events.add(() -> conf().accountMessageStatusChanged(peer.id, conversationId, account.uri(), messageId, status));
            }
        }
        run(events);
        return true;
    }

    /** Loads up to n messages, newest first, from fromMessage (or the newest), with the reaction and edit commits among them (uncounted); answers via swarmLoaded. */
    public static long loadConversation(String accountId, String conversationId, String fromMessage, long n) {
        return load(accountId, conversationId, fromMessage, null, n);
    }

    /** Loads the messages from fromMessage (or the newest) back to and including toMessage. */
    public static long loadSwarmUntil(String accountId, String conversationId, String fromMessage, String toMessage) {
        return load(accountId, conversationId, fromMessage, toMessage, 0);
    }

    private static long load(String accountId, String conversationId, String from, String to, long n) {
        long requestId = REQUEST_IDS.incrementAndGet();
        SwarmMessageVect out = new SwarmMessageVect();
        synchronized (lock) {
            Conversation c = joined(accountId, conversationId);
            if (c == null) return 0;
            boolean started = from == null || from.isEmpty();
            int shown = 0;
            for (int i = c.messages.size() - 1; i >= 0; i--) {
                SwarmMessage m = c.messages.get(i);
                if (!started && m.getId().equals(from)) started = true;
                if (!started) continue;
                out.add(m);
                if (!m.getBody().containsKey("react-to") && !m.getBody().containsKey("edit")) shown++;
                if ((n > 0 && shown >= n) || (to != null && m.getId().equals(to))) break;
            }
        }
        conv().swarmLoaded(requestId, accountId, conversationId, out, new StringVect());
        return requestId;
    }

    /**
     * Finds text messages whose body matches the regular expression; answers with one messagesFound
     * per conversation holding results, then one with an empty conversation id to end the search.
     */
    public static long searchConversation(String accountId, String conversationId, String author, String lastId, String regex, String type, long after, long before, long maxResult, int flag) {
        long requestId = REQUEST_IDS.incrementAndGet();
        LinkedHashMap<String, VectMap> found = new LinkedHashMap<>();
        synchronized (lock) {
            AccountData account = accounts.get(accountId);
            if (account == null) return 0;
            Pattern pattern = Pattern.compile(regex == null ? "" : regex, Pattern.CASE_INSENSITIVE);
            for (String id : account.conversationIds) {
                Conversation c = conversations.get(id);
                if (c == null || (!conversationId.isEmpty() && !conversationId.equals(id))) continue;
                VectMap results = new VectMap();
                for (SwarmMessage m : c.messages) {
                    String body = m.getBody().get("body");
                    if (!"text/plain".equals(m.getType()) || body == null || !pattern.matcher(body).find()) continue;
                    if (author != null && !author.isEmpty() && !author.equals(m.getBody().get("author"))) continue;
                    results.add(new StringMap(m.getBody()));
                    if (maxResult > 0 && results.size() >= maxResult) break;
                }
                if (!results.isEmpty()) found.put(id, results);
            }
        }
        ANSWERS.execute(() -> {
            for (Map.Entry<String, VectMap> e : found.entrySet()) {
                conv().messagesFound(requestId, accountId, e.getKey(), e.getValue());
            }
            conv().messagesFound(requestId, accountId, "", new VectMap());
        });
        return requestId;
    }

    /** There are no transfers here, so there is none to cancel. */
    public static void cancelDataTransfer(String accountId, String conversationId, String fileId) {
    }

    /** dataTransferEvent codes (the app's transfer states, by position). */
    public static final int TRANSFER_ONGOING = 7, TRANSFER_FINISHED = 11;
    /** Files sent between the local accounts: their bytes by file id; and where each account put its download. */
    private static final HashMap<String, byte[]> transferData = new HashMap<>();
    private static final HashMap<String, String> downloads = new HashMap<>();

    /**
     * Sends the file at path: its bytes are kept under a new file id, and a data-transfer message
     * (file id, displayName, totalSize) is committed to the conversation for all its members.
     */
    public static void sendFile(String accountId, String conversationId, String path, String displayName, String replyTo) {
        byte[] data;
        try {
            data = java.nio.file.Files.readAllBytes(new File(path).toPath());
        } catch (IOException e) {
            return;
        }
        ArrayList<Runnable> events = new ArrayList<>();
        synchronized (lock) {
            AccountData account = accounts.get(accountId);
            Conversation c = joined(accountId, conversationId);
            if (c == null) return;
            String fileId = hex(20);
            transferData.put(fileId, data);
            downloads.put(accountId + "/" + fileId, path + "\n" + data.length);
            String size = String.valueOf(data.length);
            if (replyTo != null && !replyTo.isEmpty()) {
                commit(c, account.uri(), "application/data-transfer+json", events, "fileId", fileId, "displayName", displayName, "totalSize", size, "reply-to", replyTo);
            } else {
                commit(c, account.uri(), "application/data-transfer+json", events, "fileId", fileId, "displayName", displayName, "totalSize", size);
            }
        }
        run(events);
    }

    /**
     * Downloads a sent file to path: it is copied there in steps, each reported (ongoing, then
     * finished) through dataTransferEvent. False when the file id or the conversation is unknown.
     */
    public static boolean downloadFile(String accountId, String conversationId, String interactionId, String fileId, String path) {
        byte[] data;
        synchronized (lock) {
            data = joined(accountId, conversationId) == null ? null : transferData.get(fileId);
        }
        if (data == null) return false;
        File target = new File(path);
        File parent = target.getParentFile();
        if (parent != null) parent.mkdirs();
        try (FileOutputStream out = new FileOutputStream(target)) {
            int step = Math.max(1, (data.length + 1) / 2);
            for (int done = 0; done < data.length; done += step) {
                out.write(data, done, Math.min(step, data.length - done));
                out.flush();
                synchronized (lock) {
                    downloads.put(accountId + "/" + fileId, path + "\n" + (done + Math.min(step, data.length - done)));
                }
                if (done + step < data.length) conf().dataTransferEvent(accountId, conversationId, interactionId, fileId, TRANSFER_ONGOING);
            }
        } catch (IOException e) {
            return false;
        }
        synchronized (lock) {
            downloads.put(accountId + "/" + fileId, path + "\n" + data.length);
        }
        conf().dataTransferEvent(accountId, conversationId, interactionId, fileId, TRANSFER_FINISHED);
        return true;
    }

    /** Where a transfer stands for the account: its path, size and bytes so far; 2 for a file id it does not know. */
    public static long fileTransferInfo(String accountId, String conversationId, String fileId, String[] pathOut, long[] totalOut, long[] progressOut) {
        synchronized (lock) {
            byte[] data = transferData.get(fileId);
            String download = downloads.get(accountId + "/" + fileId);
            pathOut[0] = download == null ? "" : download.substring(0, download.indexOf('\n'));
            totalOut[0] = data == null ? 0 : data.length;
            progressOut[0] = download == null ? 0 : Long.parseLong(download.substring(download.indexOf('\n') + 1));
            return data == null || joined(accountId, conversationId) == null ? 2 : 0;
        }
    }

    // endregion

    // region media, codecs, plugins

    public static UintVect getCodecList() {
        UintVect out = new UintVect();
        for (long[] codec : CODECS) out.add(codec[0]);
        return out;
    }

    public static StringMap getCodecDetails(String accountId, long codecId) {
        StringMap out = new StringMap();
        for (int i = 0; i < CODECS.length; i++) {
            if (CODECS[i][0] == codecId) {
                out.put("CodecInfo.name", CODEC_NAMES[i]);
                out.put("CodecInfo.type", CODECS[i][1] == 0 ? "AUDIO" : "VIDEO");
            }
        }
        return out;
    }

    public static UintVect getActiveCodecList(String accountId) {
        UintVect out = new UintVect();
        synchronized (lock) {
            AccountData account = accounts.get(accountId);
            if (account != null) out.addAll(account.activeCodecs);
        }
        return out;
    }

    public static void setActiveCodecList(String accountId, UintVect codecs) {
        synchronized (lock) {
            AccountData account = accounts.get(accountId);
            if (account == null) return;
            account.activeCodecs.clear();
            for (Long id : codecs) {
                if (!getCodecDetails(accountId, id).isEmpty()) account.activeCodecs.add(id);
            }
        }
    }

    /** The video height that conferences are mixed at, as the video settings set it. */
    private static String conferenceResolution = "720";

    public static String getConferenceResolution() {
        return conferenceResolution;
    }

    public static void setConferenceResolution(String resolution) {
        conferenceResolution = resolution;
        save();
    }

    // region calls

    /*
     * Calls between the accounts of this daemon. A call has one side per account: placing a call to
     * a local account makes the callee's side, and each state change is reported to the side's
     * account through the call callback (from the answers thread, after placeCall has returned the
     * id). Media stays out: no audio or video flows. A call to a peer that is not local fails, as it
     * would with no network.
     */
    private static final class CallData {
        final String id;
        final String accountId;
        /** The peer's account uri. */
        final String peer;
        final boolean incoming;
        final boolean video;
        String state = "CONNECTING";
        /** The peer's side of this call, null when the peer is not local. */
        CallData other;
        String confId;
        boolean muted;
        String videoSource = "";

        CallData(String id, String accountId, String peer, boolean incoming, boolean video) {
            this.id = id;
            this.accountId = accountId;
            this.peer = peer;
            this.incoming = incoming;
            this.video = video;
        }
    }

    private static final class ConferenceData {
        final String id;
        final String accountId;
        final ArrayList<CallData> calls = new ArrayList<>();
        String activeUri = "";

        ConferenceData(String id, String accountId) {
            this.id = id;
            this.accountId = accountId;
        }
    }

    private static Callback callCallback;
    private static int nextCallId;
    private static final HashMap<String, CallData> calls = new HashMap<>();
    private static final HashMap<String, ConferenceData> conferences = new HashMap<>();

    private static Callback call() {
        Callback c = callCallback;
        return c != null ? c : new Callback();
    }

    /** Runs the events on the answers thread, in order, after the caller has its answer. */
    private static void answer(List<Runnable> events) {
        if (!events.isEmpty()) ANSWERS.execute(() -> run(events));
    }

    private static void setState(CallData c, String state, List<Runnable> events) {
        c.state = state;
        events.add(() -> call().callStateChanged(c.accountId, c.id, state, 0));
    }

    /** The side ends (its details stay readable, as OVER) and leaves its conference. */
    private static void end(CallData c, String state, List<Runnable> events) {
        if (!"OVER".equals(state)) setState(c, state, events);
        setState(c, "OVER", events);
        ConferenceData conf = c.confId == null ? null : conferences.get(c.confId);
        if (conf != null) {
            conf.calls.remove(c);
            if (conf.calls.isEmpty()) {
                conferences.remove(conf.id);
                events.add(() -> call().conferenceRemoved(conf.accountId, conf.id));
            } else {
                conferenceInfos(conf, events);
            }
        }
    }

    private static String bareUri(String uri) {
        int colon = uri.indexOf(':');
        return colon < 0 ? uri : uri.substring(colon + 1);
    }

    /** Calls toUri from the account; gives the new call's id ("" for an unknown account). */
    public static String placeCall(String accountId, String toUri, boolean withVideo) {
        ArrayList<Runnable> events = new ArrayList<>();
        String id;
        synchronized (lock) {
            AccountData account = accounts.get(accountId);
            if (account == null || toUri == null) return "";
            String peerUri = bareUri(toUri);
            id = Integer.toString(++nextCallId);
            CallData c = new CallData(id, accountId, peerUri, false, withVideo);
            calls.put(id, c);
            setState(c, "CONNECTING", events);
            AccountData callee = null;
            for (AccountData a : accounts.values()) {
                if (a != account && peerUri.equals(a.uri()) && a.registered) callee = a;
            }
            if (callee == null) {
                end(c, "FAILURE", events);
            } else {
                CallData in = new CallData(Integer.toString(++nextCallId), callee.id, account.uri(), true, withVideo);
                calls.put(in.id, in);
                in.other = c;
                c.other = in;
                setState(c, "RINGING", events);
                String from = "jami:" + account.uri();
                events.add(() -> call().incomingCall(in.accountId, in.id, from));
                setState(in, "INCOMING", events);
            }
        }
        answer(events);
        return id;
    }

    /** The call's details: its peer, state, direction, media, mute and conference. */
    public static StringMap getCallDetails(String accountId, String callId) {
        StringMap details = new StringMap();
        synchronized (lock) {
            CallData c = calls.get(callId);
            if (c == null || !c.accountId.equals(accountId)) return details;
            details.put("PEER_NUMBER", "jami:" + c.peer);
            details.put("CALL_STATE", c.state);
            details.put("CALL_TYPE", c.incoming ? "0" : "1");
            details.put("AUDIO_ONLY", Boolean.toString(!c.video));
            details.put("AUDIO_MUTED", Boolean.toString(c.muted));
            details.put("CONF_ID", c.confId == null ? "" : c.confId);
            details.put("VIDEO_SOURCE", c.videoSource);
            details.put("ACCOUNTID", c.accountId);
        }
        return details;
    }

    /** The callee takes an incoming call: both sides are current. */
    public static boolean accept(String accountId, String callId) {
        ArrayList<Runnable> events = new ArrayList<>();
        synchronized (lock) {
            CallData c = calls.get(callId);
            if (c == null || !c.accountId.equals(accountId) || !"INCOMING".equals(c.state)) return false;
            setState(c, "CURRENT", events);
            if (c.other != null) setState(c.other, "CURRENT", events);
        }
        answer(events);
        return true;
    }

    /** The callee declines an incoming call: it ends, and the caller finds the peer busy. */
    public static boolean refuse(String accountId, String callId) {
        ArrayList<Runnable> events = new ArrayList<>();
        synchronized (lock) {
            CallData c = calls.get(callId);
            if (c == null || !c.accountId.equals(accountId) || !"INCOMING".equals(c.state)) return false;
            end(c, "OVER", events);
            if (c.other != null) end(c.other, "BUSY", events);
        }
        answer(events);
        return true;
    }

    /** Ends the call (or each call of the conference with that id); the peer sees it hung up. */
    public static void hangUp(String accountId, String callId) {
        ArrayList<Runnable> events = new ArrayList<>();
        synchronized (lock) {
            ConferenceData conf = conferences.get(callId);
            ArrayList<CallData> ending = new ArrayList<>();
            CallData one = calls.get(callId);
            if (conf != null && conf.accountId.equals(accountId)) {
                ending.addAll(conf.calls);
            } else if (one != null && one.accountId.equals(accountId) && !"OVER".equals(one.state)) {
                ending.add(one);
            }
            for (CallData c : ending) {
                end(c, "OVER", events);
                if (c.other != null && !"OVER".equals(c.other.state)) end(c.other, "HUNGUP", events);
            }
        }
        answer(events);
    }

    /** Puts the call on hold (HOLD) or takes it back (CURRENT); the peer's side stays as it is. */
    public static boolean hold(String accountId, String callId) {
        return setHold(accountId, callId, "CURRENT", "HOLD");
    }

    public static boolean unhold(String accountId, String callId) {
        return setHold(accountId, callId, "HOLD", "CURRENT");
    }

    private static boolean setHold(String accountId, String callId, String from, String to) {
        ArrayList<Runnable> events = new ArrayList<>();
        synchronized (lock) {
            CallData c = calls.get(callId);
            if (c == null || !c.accountId.equals(accountId) || !from.equals(c.state)) return false;
            setState(c, to, events);
        }
        answer(events);
        return true;
    }

    /** Mutes or unmutes the call's own audio ("MEDIA_TYPE_AUDIO"); conference members see it. */
    public static void muteLocalMedia(String accountId, String callId, String mediaType, boolean mute) {
        ArrayList<Runnable> events = new ArrayList<>();
        synchronized (lock) {
            CallData c = calls.get(callId);
            if (c == null || !c.accountId.equals(accountId) || !"MEDIA_TYPE_AUDIO".equals(mediaType)) return;
            c.muted = mute;
            events.add(() -> call().audioMuted(callId, mute));
            ConferenceData conf = c.confId == null ? null : conferences.get(c.confId);
            if (conf != null) conferenceInfos(conf, events);
        }
        answer(events);
    }

    /** Adds call callId to the conference (or to the plain call) confId; both are the host's. */
    public static void addParticipant(String accountId, String callId, String confAccountId, String confId) {
        ArrayList<Runnable> events = new ArrayList<>();
        synchronized (lock) {
            CallData c = calls.get(callId);
            ConferenceData conf = conferences.get(confId);
            if (conf == null) {
                CallData host = calls.get(confId);
                if (host == null || !host.accountId.equals(confAccountId)) return;
                conf = conferenceOf(host, events);
            }
            if (c == null || "OVER".equals(c.state) || !accountId.equals(conf.accountId) || conf.calls.contains(c)) return;
            join(conf, c, events);
            conferenceInfos(conf, events);
        }
        answer(events);
    }

    /** Joins two calls of one account into a new conference. */
    public static void joinParticipant(String accountId, String callId, String otherAccountId, String otherCallId) {
        addParticipant(otherAccountId, otherCallId, accountId, callId);
    }

    /** Moves the calls of conference otherConfId into conference confId. */
    public static void joinConference(String accountId, String confId, String otherAccountId, String otherConfId) {
        ArrayList<Runnable> events = new ArrayList<>();
        synchronized (lock) {
            ConferenceData conf = conferences.get(confId);
            ConferenceData other = conferences.get(otherConfId);
            if (conf == null || other == null || conf == other || !conf.accountId.equals(other.accountId)) return;
            for (CallData c : new ArrayList<>(other.calls)) join(conf, c, events);
            conferences.remove(other.id);
            events.add(() -> call().conferenceRemoved(other.accountId, other.id));
            conferenceInfos(conf, events);
        }
        answer(events);
    }

    private static ConferenceData conferenceOf(CallData host, List<Runnable> events) {
        ConferenceData conf = new ConferenceData(Integer.toString(++nextCallId), host.accountId);
        conferences.put(conf.id, conf);
        events.add(() -> call().conferenceCreated(conf.accountId, "", conf.id));
        join(conf, host, events);
        return conf;
    }

    private static void join(ConferenceData conf, CallData c, List<Runnable> events) {
        ConferenceData old = c.confId == null ? null : conferences.get(c.confId);
        if (old != null) old.calls.remove(c);
        conf.calls.add(c);
        c.confId = conf.id;
        events.add(() -> call().conferenceChanged(conf.accountId, conf.id, "ACTIVE_ATTACHED"));
    }

    /** Tells the host and each local member who is in the conference: its host and each call's peer. */
    private static void conferenceInfos(ConferenceData conf, List<Runnable> events) {
        VectMap infos = new VectMap();
        AccountData host = accounts.get(conf.accountId);
        infos.add(participantInfo(host == null ? "" : host.uri(), false, conf));
        for (CallData c : conf.calls) {
            infos.add(participantInfo(c.peer, c.other != null && c.other.muted, conf));
        }
        events.add(() -> call().onConferenceInfosUpdated(conf.id, infos));
        for (CallData c : conf.calls) {
            if (c.other != null) events.add(() -> call().onConferenceInfosUpdated(c.other.id, infos));
        }
    }

    private static StringMap participantInfo(String uri, boolean muted, ConferenceData conf) {
        StringMap info = new StringMap();
        info.put("uri", uri);
        info.put("device", uri);
        info.put("active", Boolean.toString(uri.equals(conf.activeUri)));
        info.put("audioLocalMuted", Boolean.toString(muted));
        info.put("audioModeratorMuted", "false");
        info.put("videoMuted", "true");
        info.put("isModerator", Boolean.toString(uri.equals(accounts.containsKey(conf.accountId) ? accounts.get(conf.accountId).uri() : "")));
        return info;
    }

    /** The ids of the calls in the conference. */
    public static StringVect getParticipantList(String accountId, String confId) {
        StringVect ids = new StringVect();
        synchronized (lock) {
            ConferenceData conf = conferences.get(confId);
            if (conf == null || !conf.accountId.equals(accountId)) return ids;
            for (CallData c : conf.calls) ids.add(c.id);
        }
        return ids;
    }

    /** Shows the participant at uri large in the conference. */
    public static void setActiveParticipant(String accountId, String confId, String uri) {
        ArrayList<Runnable> events = new ArrayList<>();
        synchronized (lock) {
            ConferenceData conf = conferences.get(confId);
            if (conf == null || !conf.accountId.equals(accountId)) return;
            conf.activeUri = uri == null ? "" : bareUri(uri);
            conferenceInfos(conf, events);
        }
        answer(events);
    }

    /** The host mutes the participant's side of the call. */
    public static void muteParticipant(String accountId, String confId, String uri, String device, boolean mute) {
        ArrayList<Runnable> events = new ArrayList<>();
        synchronized (lock) {
            CallData c = participantCall(accountId, confId, uri);
            if (c == null || c.other == null) return;
            c.other.muted = mute;
            events.add(() -> call().audioMuted(c.other.id, mute));
            conferenceInfos(conferences.get(confId), events);
        }
        answer(events);
    }

    /** The host hangs up on the participant. */
    public static void hangupParticipant(String accountId, String confId, String uri, String device) {
        String callId;
        synchronized (lock) {
            CallData c = participantCall(accountId, confId, uri);
            if (c == null) return;
            callId = c.id;
        }
        hangUp(accountId, callId);
    }

    private static CallData participantCall(String accountId, String confId, String uri) {
        ConferenceData conf = conferences.get(confId);
        if (conf == null || !conf.accountId.equals(accountId) || uri == null) return null;
        for (CallData c : conf.calls) {
            if (c.peer.equals(bareUri(uri))) return c;
        }
        return null;
    }

    // endregion

    public static void applySettings(String key, StringMap values) {
        synchronized (lock) {
            settings.put(key, new StringMap(values));
        }
    }

    /** No audio engine: the tone is not played. */
    public static void playDTMF(String key) {
    }

    public static void mutePlayback(boolean mute) {
        playbackMuted = mute;
    }

    public static String getCurrentAudioOutputPlugin() {
        return audioPlugin;
    }

    public static void setAudioPlugin(String plugin) {
        audioPlugin = plugin;
    }

    /** Hands out a handle for the surface; the video is drawn by no engine here. */
    public static long acquireNativeWindow(Object surface) {
        if (surface == null) return 0;
        synchronized (lock) {
            long handle = REQUEST_IDS.incrementAndGet();
            windows.put(handle, "");
            return handle;
        }
    }

    public static void setNativeWindowGeometry(long window, int width, int height) {
    }

    public static void registerVideoCallback(String id, long window) {
        synchronized (lock) {
            if (windows.containsKey(window)) windows.put(window, id);
        }
    }

    public static void unregisterVideoCallback(String id, long window) {
        synchronized (lock) {
            if (windows.containsKey(window)) windows.put(window, "");
        }
    }

    public static void releaseNativeWindow(long window) {
        synchronized (lock) {
            windows.remove(window);
        }
    }

    /**
     * The frames handed to the video engine by input: how many, and the last one's width and
     * height. There is no engine to encode and send them.
     */
    public static final java.util.concurrent.ConcurrentHashMap<Object, int[]> capturedFrames = new java.util.concurrent.ConcurrentHashMap<>();

    public static void captureVideoFrame(Object input, Image image, int rotation) {
        synchronized (lock) {
            int[] frames = capturedFrames.get(input);
            capturedFrames.put(input, new int[] {frames == null ? 1 : frames[0] + 1, image.getWidth(), image.getHeight()});
        }
    }

    /** The account's open tunnels to its peers' services (see PeerTunnels). */
    public static VectMap getActiveTunnels(String accountId) {
        return PeerTunnels.active(accountId);
    }

    /** Exposes to the account's peers a service listening on a port of this machine. */
    public static void exposeService(String accountId, String serviceId, String name, int port) {
        PeerTunnels.expose(accountId, serviceId, name, port);
    }

    /** Stops exposing the service; the tunnels peers opened to it close. */
    public static void stopExposedService(String accountId, String serviceId) {
        PeerTunnels.stop(accountId, serviceId);
    }

    /** The names of the services the peer exposes, when it is an account of this daemon. */
    public static StringVect getPeerServices(String accountId, String peerUri) {
        return PeerTunnels.services(localAccountOf(peerUri));
    }

    /** Opens a tunnel to the peer's service of that name; its id ("" when there is none). */
    public static String openTunnel(String accountId, String peerUri, String serviceName) {
        return PeerTunnels.open(accountId, localAccountOf(peerUri), peerUri, serviceName);
    }

    public static void closeTunnel(String accountId, String tunnelId) {
        PeerTunnels.close(accountId, tunnelId);
    }

    /** The local account of a peer uri, with or without its scheme ("jami:"); null when none. */
    private static String localAccountOf(String uri) {
        String raw = uri == null ? null : uri.substring(uri.indexOf(':') + 1);
        synchronized (lock) {
            for (AccountData account : accounts.values()) {
                if (raw != null && raw.equals(account.uri())) {
                    return account.id;
                }
            }
        }
        return null;
    }

    /**
     * Installed plugins, by the folder they are installed in: the manifest's name and its chat
     * handlers' names. A plugin is a folder, or a zip archive (.jpl), holding manifest.json
     * ({"name": ..., "chatHandlers": [names]}); there is no native code to run.
     */
    private static final LinkedHashMap<String, PluginData> installedPlugins = new LinkedHashMap<>();
    /** The chat handlers on, per account and conversation ("account/conversation"). */
    private static final HashMap<String, HashSet<String>> activeChatHandlers = new HashMap<>();
    private static File pluginsFolder;

    private static final class PluginData {
        final String name;
        final ArrayList<String> chatHandlers = new ArrayList<>();

        PluginData(String name) {
            this.name = name;
        }
    }

    /** A plugin loads when it is installed, or when its file exists; no plugin engine runs it. */
    public static boolean loadPlugin(String path) {
        if (path == null || !new File(path).exists()) return false;
        synchronized (lock) {
            loadedPlugins.add(path);
        }
        return true;
    }

    /**
     * Installs the plugin of a folder or archive into the daemon's plugins folder: 0 when done,
     * -1 when it has no readable manifest with a name, -2 when it is installed already (and force
     * is not set), -3 when it can't be written.
     */
    public static int installPlugin(String jplPath, boolean force) {
        File source = new File(jplPath);
        HashMap<String, byte[]> files = new HashMap<>();
        try {
            if (source.isDirectory()) {
                readFolder(source, "", files);
            } else {
                try (java.util.zip.ZipInputStream zip = new java.util.zip.ZipInputStream(new java.io.FileInputStream(source))) {
                    for (java.util.zip.ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                        if (!entry.isDirectory()) files.put(entry.getName(), readAll(zip));
                    }
                }
            }
        } catch (IOException e) {
            return -1;
        }
        PluginData plugin;
        try {
            org.json.JSONObject manifest = new org.json.JSONObject(new String(files.get("manifest.json"), StandardCharsets.UTF_8));
            plugin = new PluginData(manifest.getString("name"));
            org.json.JSONArray handlers = manifest.optJSONArray("chatHandlers");
            for (int i = 0; handlers != null && i < handlers.length(); i++) plugin.chatHandlers.add(handlers.getString(i));
        } catch (Exception e) {
            return -1;
        }
        if (plugin.name.isEmpty() || plugin.name.contains("/") || plugin.name.startsWith(".")) return -1;
        synchronized (lock) {
            try {
                if (pluginsFolder == null) pluginsFolder = java.nio.file.Files.createTempDirectory("daemon-plugins").toFile();
            } catch (IOException e) {
                return -3;
            }
            File folder = new File(pluginsFolder, plugin.name);
            String path = folder.getAbsolutePath();
            if (installedPlugins.containsKey(path) && !force) return -2;
            for (Map.Entry<String, byte[]> file : files.entrySet()) {
                File target = new File(folder, file.getKey());
                if (!target.getAbsolutePath().startsWith(path + File.separator)) return -1;
                target.getParentFile().mkdirs();
                try (FileOutputStream out = new FileOutputStream(target)) {
                    out.write(file.getValue());
                } catch (IOException e) {
                    return -3;
                }
            }
            new File(folder, "data").mkdirs();
            installedPlugins.put(path, plugin);
        }
        return 0;
    }

    private static void readFolder(File folder, String prefix, HashMap<String, byte[]> files) throws IOException {
        File[] children = folder.listFiles();
        if (children == null) throw new IOException("Can't read " + folder);
        for (File child : children) {
            if (child.isDirectory()) {
                readFolder(child, prefix + child.getName() + "/", files);
            } else {
                try (java.io.FileInputStream in = new java.io.FileInputStream(child)) {
                    files.put(prefix + child.getName(), readAll(in));
                }
            }
        }
    }

    private static byte[] readAll(java.io.InputStream in) throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int read; (read = in.read(buffer)) != -1; ) out.write(buffer, 0, read);
        return out.toByteArray();
    }

    /** The folders of the installed plugins. */
    public static StringVect getInstalledPlugins() {
        synchronized (lock) {
            return new StringVect(installedPlugins.keySet());
        }
    }

    /** An installed plugin's details (its manifest's name); empty when it is not installed. */
    public static StringMap getPluginDetails(String path) {
        StringMap details = new StringMap();
        synchronized (lock) {
            PluginData plugin = installedPlugins.get(path);
            if (plugin != null) details.put("name", plugin.name);
        }
        return details;
    }

    /** The paths of the loaded plugins. */
    public static StringVect getLoadedPlugins() {
        synchronized (lock) {
            return new StringVect(loadedPlugins);
        }
    }

    public static boolean unloadPlugin(String path) {
        synchronized (lock) {
            return loadedPlugins.remove(path);
        }
    }

    public static StringMap getPluginPreferencesValues(String path, String accountId) {
        return new StringMap();
    }

    /** The chat handlers of the loaded plugins; an id is the plugin's folder, "/", the handler's name. */
    public static StringVect getChatHandlers() {
        StringVect ids = new StringVect();
        synchronized (lock) {
            for (Map.Entry<String, PluginData> plugin : installedPlugins.entrySet()) {
                if (!loadedPlugins.contains(plugin.getKey())) continue;
                for (String handler : plugin.getValue().chatHandlers) ids.add(plugin.getKey() + "/" + handler);
            }
        }
        return ids;
    }

    /** The ids of the chat handlers on in the conversation. */
    public static StringVect getChatHandlerStatus(String accountId, String conversationId) {
        synchronized (lock) {
            HashSet<String> active = activeChatHandlers.get(accountId + "/" + conversationId);
            return active == null ? new StringVect() : new StringVect(active);
        }
    }

    /** A chat handler's name and pluginId (its data folder inside the plugin's folder); empty when unknown. */
    public static StringMap getChatHandlerDetails(String id) {
        StringMap details = new StringMap();
        int slash = id.lastIndexOf('/');
        synchronized (lock) {
            PluginData plugin = slash < 0 ? null : installedPlugins.get(id.substring(0, slash));
            if (plugin != null && plugin.chatHandlers.contains(id.substring(slash + 1))) {
                details.put("name", id.substring(slash + 1));
                details.put("pluginId", id.substring(0, slash) + "/data");
            }
        }
        return details;
    }

    /** Turns the chat handler id of the plugin at path on in the conversation when it is off, else off. */
    public static void toggleChatHandler(String path, String accountId, String conversationId, String id) {
        synchronized (lock) {
            HashSet<String> active = activeChatHandlers.computeIfAbsent(accountId + "/" + conversationId, k -> new HashSet<>());
            if (!active.remove(id)) active.add(id);
        }
    }

    // endregion

    // region internals

    private static Conversation joined(String accountId, String conversationId) {
        AccountData account = accounts.get(accountId);
        if (account == null || !account.conversationIds.contains(conversationId)) return null;
        return conversations.get(conversationId);
    }

    /** The accounts of this daemon that have joined the conversation. */
    private static List<AccountData> localMembers(Conversation c) {
        ArrayList<AccountData> out = new ArrayList<>();
        for (AccountData a : accounts.values()) {
            if (a.conversationIds.contains(c.id)) out.add(a);
        }
        return out;
    }

    private static Conversation newConversation(AccountData account, int mode, List<Runnable> events) {
        Conversation c = new Conversation(hex(20));
        c.infos.put("mode", String.valueOf(mode));
        c.infos.put("created", String.valueOf(System.currentTimeMillis() / 1000));
        LinkedHashMap<String, String> self = new LinkedHashMap<>();
        self.put("uri", account.uri());
        self.put("role", "admin");
        c.members.put(account.uri(), self);
        conversations.put(c.id, c);
        account.conversationIds.add(c.id);
        commit(c, account.uri(), "initial", null, "mode", String.valueOf(mode));
        return c;
    }

    /**
     * The account to keeps vcard as the profile of its peer uri, where the app reads it: profiles/<the
     * peer's address ("jami:" and its id) in Base64, with padding and no line breaks>.vcf in its folder.
     */
    private static void keepProfile(AccountData to, String uri, byte[] vcard) {
        android.app.Application app = android.app.ActivityThread.currentApplication();
        if (app == null || uri.equals(to.uri())) return;
        String name = java.util.Base64.getEncoder().encodeToString(("jami:" + uri).getBytes(StandardCharsets.UTF_8));
        write(new File(new File(app.getFilesDir(), to.id), "profiles/" + name + ".vcf"), new String(vcard, StandardCharsets.UTF_8));
    }

    /** The account to gets the profile of its peer from, when from has one. */
    private static void sendProfile(AccountData from, AccountData to) {
        android.app.Application app = android.app.ActivityThread.currentApplication();
        File profile = app == null ? null : new File(new File(app.getFilesDir(), from.id), "profile.vcf");
        try {
            if (profile != null && profile.exists()) keepProfile(to, from.uri(), java.nio.file.Files.readAllBytes(profile.toPath()));
        } catch (IOException e) {
            // An unreadable profile is not sent.
        }
    }

    /** Invites uri; a local account with that uri receives the conversation request (and the inviter's profile). */
    private static void addMember(AccountData account, Conversation c, String uri, String role, List<Runnable> events) {
        LinkedHashMap<String, String> member = new LinkedHashMap<>();
        member.put("uri", uri);
        member.put("role", role);
        c.members.put(uri, member);
        commit(c, account.uri(), "member", events, "uri", uri, "action", "add");
        for (AccountData peer : localMembers(c)) {
            events.add(() -> conv().conversationMemberEvent(peer.id, c.id, uri, MEMBER_ADDED));
        }
        for (AccountData invited : accounts.values()) {
            if (!uri.equals(invited.uri()) || invited.conversationIds.contains(c.id)) continue;
            LinkedHashMap<String, String> inviter = invited.contacts.get(account.uri());
            if (inviter != null && "true".equals(inviter.get("banned"))) continue;
            LinkedHashMap<String, String> request = new LinkedHashMap<>();
            request.put("id", c.id);
            request.put("from", account.uri());
            request.put("received", String.valueOf(System.currentTimeMillis() / 1000));
            request.put("mode", c.infos.get("mode"));
            invited.requests.put(c.id, request);
            sendProfile(account, invited);
            StringMap metadata = new StringMap(request);
            events.add(() -> conv().conversationRequestReceived(invited.id, c.id, metadata));
        }
    }

    /**
     * Appends a commit to the conversation; with events given, every local member hears of it
     * through swarmMessageReceived.
     */
    private static SwarmMessage commit(Conversation c, String author, String type, List<Runnable> events, String... body) {
        String parent = c.messages.isEmpty() ? "" : c.messages.get(c.messages.size() - 1).getId();
        StringMap values = new StringMap();
        String id = hex(20);
        values.put("id", id);
        values.put("type", type);
        values.put("author", author);
        values.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        values.put("linearizedParent", parent);
        for (int i = 0; i + 1 < body.length; i += 2) {
            values.put(body[i], body[i + 1]);
        }
        SwarmMessage m = new SwarmMessage(id, type, parent, values);
        m.getStatus().put(author, MESSAGE_DISPLAYED);
        c.messages.add(m);
        if (events != null) {
            for (AccountData member : localMembers(c)) {
                events.add(() -> conv().swarmMessageReceived(member.id, c.id, m));
            }
        }
        return m;
    }

    private static SwarmMessage find(Conversation c, String messageId) {
        for (SwarmMessage m : c.messages) {
            if (m.getId().equals(messageId)) return m;
        }
        return null;
    }

    private static String hex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    private static String digest(String text) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte x : d) sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // endregion
}
