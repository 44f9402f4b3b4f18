/*
 * Resolves where conversation transfer files live under the app's conversation_data directory, and
 * also reads push settings from the application instance and checks permissions.
 * getConversationFile prefers an existing local file, and otherwise builds a path from the account
 * id, the conversation or peer id, and a file name. getConversationDataFile creates the missing
 * directory levels along that path. getUniqueFile adds a counter prefix until the name is free.
 */
package unnamed;

import android.content.Context;

import androidx.core.content.ContextCompat;

import cx.ring.application.ApplicationHolder;
import cx.ring.application.JamiApplicationFirebase;
import cx.ring.push.PushService;

import java.io.File;
import java.util.concurrent.ScheduledExecutorService;

import net.valdedor.model.ConversationHistory;

public final class ConversationFileCache {
    public static final String[] PROJECTION;
    public static final String TAG;
    public final Context context;

    /**
     * Only the context is stored, and a null context fails here.
     */
    public ConversationFileCache(final Context context, final ScheduledExecutorService scheduledExecutorService, final AppLog logService) {
        context.getClass();
        this.context = context;
    }

    /**
     * Returns an empty string when there is no application instance or no token. The instance must
     * be a JamiApplicationFirebase, or the cast throws.
     */
    public static String getPushToken() {
        final ApplicationHolder instance = ApplicationHolder.instance;
        if (instance != null) {
            final String pushToken = ((JamiApplicationFirebase) instance).pushToken;
            if (pushToken != null) {
                return pushToken;
            }
        }
        return "";
    }

    /**
     * The push token and its topic (empty with this push service), or null when there is no token.
     */
    public static Tuple getToken() {
        final String token = getPushToken();
        return token.isEmpty() ? null : new Tuple(token, "");
    }

    /**
     * The platform the push proxy sends this app's pushes through.
     */
    public static String getPlatform() {
        return "android";
    }

    /**
     * Returns null when no application instance exists yet.
     */
    public static PushService.Receiver getPushHandler() {
        final ApplicationHolder instance = ApplicationHolder.instance;
        if (instance != null) {
            return (JamiApplicationFirebase) instance;
        }
        return null;
    }

    /**
     * True only when checkPermission returns 0.
     */
    public final boolean hasPermission(final String s) {
        return ContextCompat.checkSelfPermission(this.context, s) == 0;
    }

    public final File getConversationFile(final FileTransferInteraction fileTransferInteraction) {
        final ConversationHistory history = fileTransferInteraction.getConversation();
        final String mPeerId = history == null ? null : history.getParticipant();
        // Name falls back to the display name, then to "Error"
        String s = "Error";
        // With no peer id, the path is keyed by the conversation id. The name is the file label,
        // or else a non-empty display name, or else "Error". For example, no label and an empty
        // display name give the name "Error".
        if (mPeerId == null) {
            final String accountId = fileTransferInteraction.account;
            accountId.getClass();
            final String conversationId = fileTransferInteraction.conversationId;
            conversationId.getClass();
            final String fileLabel = fileTransferInteraction.fileId;
            if (fileLabel == null) {
                final String displayName = fileTransferInteraction.displayName;
                if (displayName != null && displayName.length() != 0) {
                    s = fileTransferInteraction.displayName;
                    s.getClass();
                }
            } else {
                s = fileLabel;
            }
            return this.getConversationDataFile(accountId, conversationId, s);
        }
        // With a peer id, a stored localFile is returned only if it is an existing regular file.
        // Otherwise the symlink target is tried, and only when that is null is a path built from
        // the peer id.
        File path = fileTransferInteraction.localFile;
        if (path != null) {
            if (!path.isFile()) {
                path = null;
            }
            if (path != null) {
                return path;
            }
        }
        final File resolveSymlinkTarget = fileTransferInteraction.resolveSymlinkTarget();
        if (resolveSymlinkTarget == null) {
            final String accountId = fileTransferInteraction.account;
            accountId.getClass();
            final String peerId = mPeerId;
            peerId.getClass();
            final String fileLabel = fileTransferInteraction.fileId;
            if (fileLabel == null) {
                final String displayName = fileTransferInteraction.displayName;
                if (displayName != null && displayName.length() != 0) {
                    s = fileTransferInteraction.displayName;
                    s.getClass();
                }
            } else {
                s = fileLabel;
            }
            return this.getConversationDataFile(accountId, peerId, s);
        }
        return resolveSymlinkTarget;
    }

    /**
     * Creates conversation_data, then the s directory, then the s2 directory when each is missing,
     * ignoring mkdir results. It does not create the final file. For example, ("acc", "conv",
     * "a.txt") gives conversation_data/acc/conv/a.txt.
     */
    public final File getConversationDataFile(final String s, final String s2, final String s3) {
        s.getClass();
        s2.getClass();
        final Context context = this.context;
        context.getClass();
        final File dataDir = context.getFileStreamPath("conversation_data");
        dataDir.getClass();
        if (!dataDir.exists()) {
            dataDir.mkdir();
        }
        final File file = new File(dataDir, s);
        if (!file.exists()) {
            file.mkdir();
        }
        final File file2 = new File(file, s2);
        if (!file2.exists()) {
            file2.mkdir();
        }
        return new File(file2, s3);
    }

    public final File getUniqueFile(final String s, final String s2, final String s3) {
        s.getClass();
        s2.getClass();
        int n = 0;
        File conversationDataFile;
        // The first try uses the bare name, and later tries prefix a counter. If a.txt and 1_a.txt
        // exist, the result is 2_a.txt. The file is not created, and each try may create the
        // parent directories.
        do {
            String string = s3;
            if (n != 0) {
                string = n + "_" + s3;
            }
            conversationDataFile = this.getConversationDataFile(s, s2, string);
            ++n;
        } while (conversationDataFile.exists());
        return conversationDataFile;
    }

    static {
        TAG = LogUtils.getTag(ConversationFileCache.class);
        PROJECTION = new String[] { "_id", "display_name", "photo_id" };
    }
}
