/*
 * Stores one incoming text message for an account. call() normalises the peer URI, finds or
 * creates the conversation whose participant column matches it, then inserts a TextInteraction
 * marked SUCCESS that is tied to that conversation. The constructor only captures the five inputs,
 * so no database work happens until call() runs on whatever executor the Callable is given to.
 */
package unnamed;

import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.concurrent.Callable;
import java.util.regex.Pattern;

import net.valdedor.model.ConversationHistory;
import net.valdedor.model.interaction.Interaction;

public final class TextMessageSaver implements Callable {
    public final String peerUri;
    public final AppDatabase database;
    public final String accountId;
    public final String body;
    public final String extraData;

    public TextMessageSaver(String peerUri, AppDatabase database, String accountId, String body, String extraData) {
        this.peerUri = peerUri;
        this.database = database;
        this.accountId = accountId;
        this.body = body;
        this.extraData = extraData;
    }

    @Override
    public final Object call() throws SQLException {
        Pattern p = ContactAccount.URI_PATTERN;

        String uri = new ContactAccount(null, peerUri).getUri();
        AppDatabase db = this.database;
        String account = this.accountId;
        Dao<ConversationHistory, Integer> convDao = db.getConversationDao(account);
        // When several rows share the participant, only the first one returned is used.
        ConversationHistory conversation = convDao.queryBuilder().where().eq("participant", uri).queryForFirst();
        if (conversation == null) {
            conversation = new ConversationHistory(uri);
            // createIfNotExists returns the stored row, and its extracted id is set on the new
            // object so the interaction refers to a persisted conversation id.
            conversation.setId(convDao.extractId(convDao.createIfNotExists(conversation)));
        }

        Interaction interaction = new TextInteraction(uri, account, body, conversation, extraData);
        interaction.setStatus(MessageStatus.SUCCESS);
        String author = interaction.getAuthor();
        Long timestamp = interaction.getTimestamp();
        String messageBody = interaction.getBody();
        AppLog.debug("c22", "New text messsage " + author + " " + timestamp + " " + messageBody);

        Dao dao = db.getInteractionDao(account);
        dao.create(interaction);
        return interaction;
    }
}
