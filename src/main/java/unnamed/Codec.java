/*
 * One codec the daemon offers an account: its id, the name and type from its details, and
 * whether it is in the account's active codec list (checked).
 */
package unnamed;

import java.util.Map;

public final class Codec {
    public final long payload;
    public final String name;
    public final CodecType type;
    public boolean checked;

    public Codec(long payload, Map<String, String> details, boolean checked) {
        this.payload = payload;
        this.name = details.get("CodecInfo.name");
        this.type = CodecType.fromDetail(details.get("CodecInfo.type"));
        this.checked = checked;
    }

    @Override
    public String toString() {
        return name;
    }
}
