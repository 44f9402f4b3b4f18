/*
 * What another app shares into a conversation: the shared contents by MIME type, and the
 * conversation they go to (its account, its name and its URI).
 */
package unnamed;

import java.util.Map;

public final class SharedContent {
    public final Map<String, Object> contents;
    public final String name;
    public final String accountId;
    public final String uri;

    public SharedContent(Map<String, Object> contents, String name, String accountId, String uri) {
        this.contents = contents;
        this.name = name;
        this.accountId = accountId;
        this.uri = uri;
    }
}
