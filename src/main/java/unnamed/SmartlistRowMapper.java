/*
 * Maps a row of the smartlist query (the latest interaction of a conversation joined to its
 * conversations row) to that Interaction: the interaction's ten columns (id, author, conversation,
 * timestamp, body, type, status, daemon_id, is_read, extra_data), then the conversation's id and
 * participant.
 */
package unnamed;

import com.j256.ormlite.dao.RawRowMapper;

import net.valdedor.model.ConversationHistory;
import net.valdedor.model.interaction.Interaction;

public final class SmartlistRowMapper implements RawRowMapper<Interaction> {
    @Override
    public Interaction mapRow(String[] columnNames, String[] row) {
        ConversationHistory conversation = new ConversationHistory(Integer.parseInt(row[10]), row[11]);
        return new Interaction(row[0], row[1], conversation, row[3], row[4], row[5], row[6], row[7], row[8], row[9]);
    }
}
