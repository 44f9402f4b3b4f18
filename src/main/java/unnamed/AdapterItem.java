/*
 * One row of the connected devices list (ConversationAdapter): either a contact header, holding
 * the contact's filter result, or one of its device connections; the other field is null.
 */
package unnamed;

public final class AdapterItem {
    public final FilterResult result;
    public final DeviceConnection connection;

    public AdapterItem(FilterResult result, DeviceConnection connection) {
        this.result = result;
        this.connection = connection;
    }
}
