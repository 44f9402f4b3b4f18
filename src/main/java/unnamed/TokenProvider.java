/*
 * Plugin registry of a Markdown renderer: allPlugins are the plugins as added, orderedPlugins
 * the order they end up in. register configures a plugin (which may register the plugins it
 * needs first) and then appends it; a plugin that needs itself through others is a cycle.
 * Also built from file providers, which it keeps with its kind.
 */
package unnamed;

import android.content.SharedPreferences;

import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.Executor;

public class TokenProvider implements io.reactivex.functions.Function<Object, io.reactivex.ObservableSource<Object>> {
    public final ArrayList allPlugins;
    public final ArrayList orderedPlugins = new ArrayList();
    public final LinkedHashSet pending = new LinkedHashSet();
    public final LocalFileProvider localFileProvider;
    public final RemoteFileProvider remoteFileProvider;
    public final ProviderUtils utils;
    public final byte kind;
    /** As the messaging RPC client: the app, the messaging instance and the client's settings. */
    public FirebaseApp app;
    public FirebaseMessaging messaging;
    public Options3 options;
    /** As the topic operation queue: where it is saved, the operations in order, and the executor that saves it. */
    public SharedPreferences preferences;
    public ArrayDeque topicOperations;
    public Executor executor;

    public TokenProvider(List allPlugins) {
        this.allPlugins = new ArrayList(allPlugins);
        this.localFileProvider = null;
        this.remoteFileProvider = null;
        this.utils = null;
        this.kind = 0;
    }

    public TokenProvider(LocalFileProvider localFileProvider, RemoteFileProvider remoteFileProvider, ProviderUtils utils, byte kind) {
        this.allPlugins = new ArrayList();
        this.localFileProvider = localFileProvider;
        this.remoteFileProvider = remoteFileProvider;
        this.utils = utils;
        this.kind = kind;
    }

    /** As a conversation's update function (kind 17), made for a conversation, its controller and its account, which it does not need. */
    public TokenProvider(ConversationModel conversation, Object controller, DeviceAccount account, byte kind) {
        this((LocalFileProvider) null, null, null, kind);
    }

    /** Kind 17: each updated interaction of the conversation, as a stream of its own. */
    @Override
    public io.reactivex.ObservableSource<Object> apply(Object interaction) {
        return io.reactivex.Observable.just(interaction);
    }

    public TokenProvider(FirebaseApp app, FirebaseMessaging messaging, Options3 options) {
        this(new ArrayList());
        this.app = app;
        this.messaging = messaging;
        this.options = options;
    }

    /**
     * The topic operation queue saved in preferences under topic_operation_queue: the operations
     * each followed by a comma, so empty parts are skipped.
     */
    public static TokenProvider loadStore(SharedPreferences preferences, Executor executor) {
        TokenProvider queue = new TokenProvider(new ArrayList());
        queue.preferences = preferences;
        queue.executor = executor;
        queue.topicOperations = new ArrayDeque();
        synchronized (queue.topicOperations) {
            String saved = preferences.getString("topic_operation_queue", "");
            for (String operation : saved.split(",", -1)) {
                if (!operation.isEmpty()) {
                    queue.topicOperations.add(operation);
                }
            }
        }
        return queue;
    }

    /** Registers every added plugin and returns them in their final order. */
    public List process() {
        for (Object plugin : new ArrayList(this.allPlugins)) {
            register((BasePlugin) plugin);
        }
        return this.orderedPlugins;
    }

    public void register(BasePlugin plugin) {
        if (this.orderedPlugins.contains(plugin)) {
            return;
        }
        if (!this.pending.add(plugin)) {
            throw new IllegalStateException("Cyclic dependency chain found: " + this.pending);
        }
        plugin.configure(this);
        this.pending.remove(plugin);
        if (!this.orderedPlugins.contains(plugin)) {
            this.orderedPlugins.add(plugin);
        }
    }
}
