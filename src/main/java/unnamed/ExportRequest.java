/*
 * A read of a collaborative document's data from the daemon, made when called. Kind 4 reads the
 * document's saved versions, as HistoryEntry objects, oldest first as the daemon lists them.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.Callable;

import net.valdedor.daemon.JamiService;
import net.valdedor.daemon.VectMap;

public final class ExportRequest implements Callable<Object> {
    public final String accountId;
    public final ContactAccount conversationUri;
    public final String documentId;
    public final byte kind;

    public ExportRequest(String accountId, ContactAccount conversationUri, String documentId, byte kind) {
        this.accountId = accountId;
        this.conversationUri = conversationUri;
        this.documentId = documentId;
        this.kind = kind;
    }

    @Override
    public Object call() {
        VectMap versions = JamiService.getCollaborativeHistory(accountId, conversationUri.getRawRingId(), documentId);
        ArrayList<HistoryEntry> entries = new ArrayList<>(versions.size());
        for (int i = 0; i < versions.size(); i++) {
            Map<String, String> version = versions.get(i);
            String timestamp = version.get("timestamp");
            String edits = version.get("edits");
            entries.add(new HistoryEntry(version.get("id"), timestamp == null ? 0L : Long.parseLong(timestamp),
                    version.get("author"), edits == null ? 0 : Integer.parseInt(edits)));
        }
        return entries;
    }
}
