/*
 * A stored conversation outside swarms: one row per participant address, to which its
 * interactions point.
 */
package net.valdedor.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "conversations")
public class ConversationHistory {
    @DatabaseField(columnName = "id", generatedId = true)
    public int id;
    @DatabaseField(columnName = "participant", index = true)
    public String participant;
    @DatabaseField(columnName = "extra_data")
    public String extraData;

    public ConversationHistory() {
    }

    /** A row read back by id with its participant, as a raw query maps it. */
    public ConversationHistory(int id, String participant) {
        this.id = id;
        this.participant = participant;
    }

    public ConversationHistory(String participant) {
        this.participant = participant;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getParticipant() {
        return participant;
    }
}
