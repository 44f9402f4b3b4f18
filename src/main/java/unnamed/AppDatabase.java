/*
 * The local history of the conversations outside swarms. Each account has its own SQLite database,
 * history.db in a folder named after the account under the app's files directory, with the
 * "conversations" and "interactions" tables. A database is opened on first use and kept open.
 * Work on it is meant to run on scheduler, one task at a time.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.SelectArg;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executors;

import net.valdedor.model.ConversationHistory;
import net.valdedor.model.interaction.Interaction;

public final class AppDatabase {
    public static final String TAG = "AppDatabase";
    public static final String DATABASE_NAME = "history.db";
    public static final int DATABASE_VERSION = 1;

    public final Context context;
    public final Scheduler scheduler = Schedulers.from(Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "AppDatabase");
        thread.setDaemon(true);
        return thread;
    }));
    private final HashMap<String, OrmLiteSqliteOpenHelper> helpers = new HashMap<>();

    public AppDatabase(Context context) {
        this.context = context;
    }

    /** Deletes a file, or a folder with everything in it. */
    public static void deleteRecursively(File file) {
        kotlin.io.FilesKt.deleteRecursively(file);
    }

    private synchronized OrmLiteSqliteOpenHelper getHelper(String accountId) {
        OrmLiteSqliteOpenHelper helper = helpers.get(accountId);
        if (helper == null) {
            File folder = new File(context.getFilesDir(), accountId);
            folder.mkdirs();
            String path = new File(folder, DATABASE_NAME).getAbsolutePath();
            helper = new OrmLiteSqliteOpenHelper(context, path, null, DATABASE_VERSION) {
                @Override
                public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
                    try {
                        TableUtils.createTableIfNotExists(connectionSource, ConversationHistory.class);
                        TableUtils.createTableIfNotExists(connectionSource, Interaction.class);
                    } catch (SQLException e) {
                        throw new IllegalStateException("Unable to create the history tables", e);
                    }
                }

                @Override
                public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
                }
            };
            helpers.put(accountId, helper);
        }
        return helper;
    }

    public Dao<ConversationHistory, Integer> getConversationDao(String accountId) throws SQLException {
        return getHelper(accountId).getDao(ConversationHistory.class);
    }

    /** The conversations table, as the history of the account. */
    public Dao<ConversationHistory, Integer> getHistoryDao(String accountId) throws SQLException {
        return getConversationDao(accountId);
    }

    public Dao<Interaction, Integer> getInteractionDao(String accountId) throws SQLException {
        return getHelper(accountId).getDao(Interaction.class);
    }

    /**
     * Removes the stored messages of the account's conversation with a contact (by its raw id) when
     * run on scheduler; with deleteConversation the conversation's row goes too.
     */
    public CompletableTask clearHistory(String contactId, String accountId, boolean deleteConversation) {
        return new ErrorObservable((ThrowingRunnable) () -> {
            Dao<ConversationHistory, Integer> conversations = getConversationDao(accountId);
            List<ConversationHistory> rows = conversations.queryBuilder().where()
                    .eq("participant", new SelectArg(contactId)).query();
            Dao<Interaction, Integer> interactions = getInteractionDao(accountId);
            for (ConversationHistory row : rows) {
                DeleteBuilder<Interaction, Integer> delete = interactions.deleteBuilder();
                delete.where().eq("conversation", new SelectArg(row.id));
                delete.delete();
                if (deleteConversation) {
                    conversations.deleteById(row.id);
                }
            }
        }, (byte) 1);
    }

    /**
     * Marks the account's stored copy of a message read, found by the message id the daemon gave
     * it, on scheduler; a message with no stored copy (a swarm's) changes nothing. Errors are
     * logged.
     */
    public void markMessageRead(String accountId, ContactAccount conversationUri, String messageId) {
        scheduler.scheduleDirect(() -> {
            try {
                com.j256.ormlite.stmt.UpdateBuilder<Interaction, Integer> update = getInteractionDao(accountId).updateBuilder();
                update.updateColumnValue("is_read", 1);
                update.where().eq("daemon_id", new SelectArg(messageId));
                update.update();
            } catch (SQLException e) {
                ErrorConsumer.INSTANCE.accept(e);
            }
        });
    }

    /**
     * The account's stored interactions with the given contacts (FilterState members), oldest
     * first, read on scheduler. Contact ids go into the SQL as parameters.
     */
    public io.reactivex.Single<List<Interaction>> loadInteractions(String accountId, List contacts) {
        return io.reactivex.Single.fromCallable(() -> queryInteractions(accountId, contacts, null)).subscribeOn(scheduler);
    }

    /**
     * Like loadInteractions, as a stream, but only text messages, plus calls and file transfers
     * when their flags are set.
     */
    public io.reactivex.Observable<List<Interaction>> loadMessages(String accountId, List contacts, boolean includeCalls, boolean includeTransfers) {
        List<String> types = new java.util.ArrayList<>();
        types.add(InteractionType.TEXT.name());
        if (includeCalls) {
            types.add(InteractionType.CALL.name());
        }
        if (includeTransfers) {
            types.add(InteractionType.DATA_TRANSFER.name());
        }
        return io.reactivex.Observable.fromCallable(() -> queryInteractions(accountId, contacts, types)).subscribeOn(scheduler);
    }

    private List<Interaction> queryInteractions(String accountId, List contacts, List<String> types) throws SQLException {
        List<SelectArg> participants = new java.util.ArrayList<>();
        for (Object contact : contacts) {
            participants.add(new SelectArg(((FilterState) contact).uri.getRawRingId()));
        }
        List<Interaction> result = new java.util.ArrayList<>();
        if (participants.isEmpty()) {
            return result;
        }
        List<ConversationHistory> rows = getConversationDao(accountId).queryBuilder().where().in("participant", participants).query();
        return interactionsOf(accountId, rows, types);
    }

    /** The account's stored interactions of these conversation rows, each row's oldest first; of these types only, unless types is null. */
    private List<Interaction> interactionsOf(String accountId, List<ConversationHistory> rows, List<String> types) throws SQLException {
        List<Interaction> result = new java.util.ArrayList<>();
        for (ConversationHistory row : rows) {
            com.j256.ormlite.stmt.Where<Interaction, Integer> where = getInteractionDao(accountId).queryBuilder()
                    .orderBy("timestamp", true).where().eq("conversation", new SelectArg(row.id));
            if (types != null) {
                List<SelectArg> typeArgs = new java.util.ArrayList<>();
                for (String type : types) {
                    typeArgs.add(new SelectArg(type));
                }
                where.and().in("type", typeArgs);
            }
            result.addAll(where.query());
        }
        return result;
    }

    /**
     * The account's stored interactions of the conversation with this address, oldest first; none
     * when the conversation has no row.
     */
    public List<Interaction> getHistory(ContactAccount conversationUri, String accountId) throws SQLException {
        List<ConversationHistory> rows = getConversationDao(accountId).queryBuilder().where()
                .eq("participant", new SelectArg(conversationUri.getUri())).query();
        return interactionsOf(accountId, rows, null);
    }

    /** Stores an interaction of the conversation (outside swarms) in the account's history, on scheduler. */
    public io.reactivex.Completable insert(String accountId, ConversationModel conversation, Interaction interaction) {
        return new ErrorObservable((ThrowingRunnable) () -> {
            interaction.setConversation(conversation.getHistory());
            getInteractionDao(accountId).create(interaction);
        }, (byte) 1).subscribeOn(scheduler);
    }

    /** Stores a call of the conversation (outside swarms) in the account's history, on scheduler. */
    public io.reactivex.Completable storeCall(String accountId, ConversationModel conversation, CallHistoryEntry call) {
        return insert(accountId, conversation, call);
    }
}
